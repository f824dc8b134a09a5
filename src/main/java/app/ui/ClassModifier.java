/*
 * Enumerates four class modifiers and offers a factory that picks one of them from three boolean
 * flags.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public enum ClassModifier {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    @NotNull
    public static final ModifierFactory DEFAULT = new ModifierFactory();

    public static final class ModifierFactory {
        public ModifierFactory() {
        }

        @NotNull
        public final ClassModifier from(boolean isSealed, boolean isAbstract, boolean isOpen) {
            // Flags are checked in the fixed order sealed, abstract, open. For example, from(true,
            // true, false) returns SEALED, from(false, false, true) returns OPEN, and all false
            // gives FINAL.
            if (isSealed) {
                return SEALED;
            }
            if (isAbstract) {
                return ABSTRACT;
            }
            if (isOpen) {
                return OPEN;
            }
            return FINAL;
        }
    }
}

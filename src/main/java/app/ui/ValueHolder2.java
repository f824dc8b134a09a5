/*
 * Holds a non-null value and an optional symbol name, passing the name and null to BaseHolder.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class ValueHolder2 extends BaseHolder implements ValueProvider {
    @NotNull
    public final Object value;

    @Override
    @NotNull
    public Object getValue() {
        return this.value;
    }

    public ValueHolder2(@Nullable SymbolName symbolName, @NotNull Object value) {
        super(symbolName, null);
        // A null value throws here before assignment, so getValue cannot return null.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}

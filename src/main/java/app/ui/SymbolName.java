/*
 * Holds a name string and a flag saying whether it is a special name, which the factories require
 * to start with '<'. parseName picks the kind by the first character. equals and hashCode use both
 * fields, while ordering and toString use only the text. Each null check calls throwNullGuard with
 * a site code, and that code selects the exception message and type.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public final class SymbolName implements Comparable<SymbolName> {
    @NotNull
    public final String text;
    /**
     * True for names built through special(). The constructor itself does not check the '<'
     * prefix.
     */
    public final boolean special;

    public SymbolName(@NotNull String name, boolean special) {
        if (name == null) throwNullGuard(0);
        this.text = name;
        this.special = special;
    }


    @NotNull
    public String asString() {
        String value = this.text;
        if (value == null) throwNullGuard(1);
        return value;
    }

    /**
     * Compares text alone. A special and a plain name with the same text compare as 0 even though
     * equals returns false.
     */
    @Override // java.lang.Comparable
    public int compareTo(SymbolName o) {
        return this.text.compareTo(o.text);
    }

    @NotNull
    public String getIdentifier() {
        // Special names such as "<init>" cannot serve as identifiers, so this throws rather than
        // returning their text.
        if (this.special) {
            throw new IllegalStateException("not identifier: " + this);
        }
        String asString = asString();
        if (asString == null) throwNullGuard(2);
        return asString;
    }

    public boolean isSpecial() {
        return this.special;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SymbolName)) {
            return false;
        }
        SymbolName symbolName = (SymbolName) obj;
        if (this.special == symbolName.special) {
            return this.text.equals(symbolName.text);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the flag into the text hash, so equal text with different flags usually hashes
        // differently, which keeps it consistent with equals.
        return (this.text.hashCode() * 31) + (this.special ? 1 : 0);
    }

    @Override
    public String toString() {
        return this.text;
    }

    public static boolean isValidIdentifier(@NotNull String identifier) {
        if (identifier == null) throwNullGuard(6);
        // Rejects empty strings and anything in special-name form. "a.b", "a/b" and "a\\b" also
        // fail in the loop below, while "foo" passes.
        if (identifier.isEmpty() || identifier.startsWith("<")) {
            return false;
        }
        for (int i = 0; i < identifier.length(); i++) {
            char c = identifier.charAt(i);
            if (c == '.' || c == '/' || c == '\\') {
                return false;
            }
        }
        return true;
    }

    @NotNull
    public static SymbolName parseName(@NotNull String type) {
        if (type == null) throwNullGuard(8);
        // "<init>" becomes a special name and "foo" an identifier. Identifiers are not passed
        // through isValidIdentifier here.
        if (type.startsWith("<")) {
            return special(type);
        }
        return identifier(type);
    }

    @NotNull
    public static SymbolName identifier(@NotNull String identifier) {
        if (identifier == null) throwNullGuard(5);
        return new SymbolName(identifier, false);
    }

    @NotNull
    public static SymbolName special(@NotNull String name) {
        // Throws IllegalArgumentException unless the name starts with '<'. For example, "init"
        // fails and "<init>" succeeds.
        if (name == null) throwNullGuard(7);
        if (name.startsWith("<")) {
            return new SymbolName(name, true);
        }
        throw new IllegalArgumentException("special name must start with '<': " + name);
    }

    // Builds the null-check failure message for the given check site and throws it.
    public static void throwNullGuard(int i) {
        String format;
        // Argument checks fill three format slots. The return-value codes 1–4 lower this to two
        // below.
        int argCount = 3;
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
                format = "@NotNull method %s.%s must not return null";
                break;
            default:
                format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                break;
        }
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
                argCount = 2;
                break;
        }
        Object[] args = new Object[argCount];
        // For code 5, the args become "name", the class path and "identifier". This yields
        // "Argument for @NotNull parameter 'name' of
        // kotlin/reflect/jvm/internal/impl/name/Name.identifier must not be null".
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
                args[0] = "kotlin/reflect/jvm/internal/impl/name/Name";
                break;
            default:
                args[0] = "name";
                break;
        }
        switch (i) {
            case 1:
                args[1] = "asString";
                break;
            case 2:
                args[1] = "getIdentifier";
                break;
            case 3:
            case 4:
                args[1] = "asStringStripSpecialMarkers";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/name/Name";
                break;
        }
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
                break;
            case 5:
                args[2] = "identifier";
                break;
            case 6:
                args[2] = "isValidIdentifier";
                break;
            case 7:
                args[2] = "special";
                break;
            case 8:
                args[2] = "guessByFirstCharacter";
                break;
            default:
                args[2] = "<init>";
                break;
        }
        String message = String.format(format, args);
        // A null return (codes 1–4) is reported as IllegalStateException. A null argument is
        // reported as IllegalArgumentException.
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
                throw new IllegalStateException(message);
            default:
                throw new IllegalArgumentException(message);
        }
    }
}

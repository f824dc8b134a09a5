/*
 * Represents a functional interface by its Class object, as a serializable MemberInfo whose
 * identity is that class alone. Two instances are equal, and hash alike, exactly when they wrap
 * equal classes, and toString renders the class's name. Asking it for a reflected method always
 * fails.
 */
package app.ui;

import kotlin.SinceKotlin;
import java.io.Serializable;

/**
 * Reference to a functional interface class.
 */
@SinceKotlin(version = "1.7")
public class FunInterfaceRef extends MemberInfo implements Serializable {

    public final Class type;

    public FunInterfaceRef(Class type) {
        super(1);
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        // Same instance is equal at once; otherwise only another FunInterfaceRef with an equal
        // type matches.
        if (this != other) {
            if (!(other instanceof FunInterfaceRef)) {
                return false;
            } else {
                FunInterfaceRef that = (FunInterfaceRef) other;
                return this.type.equals(that.type);
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only type, so equal instances hash alike.
        return this.type.hashCode();
    }

    @Override
    public MethodRef getReflection() {
        // Always throws, so callers cannot obtain a MethodRef from this kind of reference.
        throw new UnsupportedOperationException("Functional interface constructor does not support reflection");
    }

    @Override
    public String toString() {
        return "fun interface " + this.type.getName();
    }

}

/*
 * Holds seventeen empty nested annotation types in a deprecated class that cannot be instantiated.
 */
package app.ui;

/**
 * Annotations for JDK constant values.
 *
 * This class is not intended to be instantiated.
 */
@Deprecated
public final class JdkConstants {

    /**
     * Public, yet every call throws AssertionError, so the class serves only as a namespace for
     * its nested annotations.
     */
    public JdkConstants() {
        throw new AssertionError("JdkConstants should not be instantiated");
    }

    public @interface JdkConstant1 {
    }
    public @interface JdkConstant2 {
    }
    public @interface JdkConstant3 {
    }
    public @interface JdkConstant4 {
    }
    public @interface JdkConstant5 {
    }
    public @interface JdkConstant6 {
    }
    public @interface JdkConstant7 {
    }
    public @interface JdkConstant8 {
    }
    public @interface JdkConstant9 {
    }
    public @interface JdkConstant10 {
    }

    public @interface JdkConstant11 {
    }
    public @interface JdkConstant12 {
    }
    public @interface JdkConstant13 {
    }
    public @interface JdkConstant14 {
    }
    public @interface JdkConstant15 {
    }
    public @interface JdkConstant16 {
    }
    public @interface JdkConstant17 {
    }
}

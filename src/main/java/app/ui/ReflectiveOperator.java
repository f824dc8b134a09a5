/*
 * Extends Kotlin's two-receiver property reference and reads the value by calling its getter with
 * both receivers.
 */
package app.ui;


import kotlin.jvm.internal.PropertyReference2;
import kotlin.SinceKotlin;
public class ReflectiveOperator extends PropertyReference2 {

    public ReflectiveOperator(ClassRef k, String name, String signature) {
        // The Java class is obtained by casting k to Provider, and the flags argument is 1 unless
        // k is a Marker, in which case it is 0.
        super(((Provider)k).getJavaClass(), name, signature, !(k instanceof Marker) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver, Object other) {
        return getGetter().call(receiver, other);
    }

    @SinceKotlin(version = "1.4")
    public ReflectiveOperator(Class c, String name, String signature, int flags) {
        super(c, name, signature, flags);
    }
}

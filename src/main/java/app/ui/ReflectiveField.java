/*
 * A Kotlin property reference for a property read from a receiver, with get delegating to the
 * getter. The ClassRef constructor needs an owner that implements Provider, uses its Java class,
 * and passes flag 1 unless the owner is a Marker.
 */
package app.ui;


import kotlin.jvm.internal.PropertyReference1;
import kotlin.SinceKotlin;
public class ReflectiveField extends PropertyReference1 {
    public ReflectiveField(ClassRef owner, String name, String signature) {
        super(CallableBase.NO_RECEIVER, ((Provider) owner).getJavaClass(), name, signature, !(owner instanceof Marker) ? 1 : 0);
    }

    /**
     * The receiver is passed straight to the getter call.
     */
    @Override public Object get(Object receiver) {
        return getGetter().call(receiver);
    }

    @SinceKotlin(version = "1.4")
    public ReflectiveField(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @SinceKotlin(version = "1.4")
    public ReflectiveField(Class owner, String name, String signature, int flags) {
        super(CallableBase.NO_RECEIVER, owner, name, signature, flags);
    }
}

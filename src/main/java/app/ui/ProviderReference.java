/*
 * Extends ad0 with an owner class, name, signature and flags. The ClassRef constructor casts the
 * owner to Provider for its Java class and passes flags 0 for a Marker owner, otherwise 1. Both
 * overrides forward to objects from inherited accessors.
 */
package app.ui;


import kotlin.SinceKotlin;
public class ProviderReference extends ad0 {
    public ProviderReference(ClassRef owner, String name, String signature) {
        super(((Provider)owner).getJavaClass(), name, signature, (!(owner instanceof Marker)) ? 1 : 0);
    }

    @SinceKotlin(version = "1.4")
    public ProviderReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public void Ooooo0o(Object receiver1, Object receiver2, Object value) {
        OooO0oO().OooOOO(receiver1, receiver2, value);
    }

    @Override
    public Object oo000o(Object receiver1, Object receiver2) {
        return OooO0o0().OooOOO(receiver1, receiver2);
    }

}

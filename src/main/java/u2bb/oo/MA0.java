/*
 * Abstract base that forwards OooOoOO and OooO0o0 to the object returned by oo0o0Oo(), and makes
 * invoke call get. Its constructors pass their arguments to QA0.
 */
package u2bb.oo;


import kotlin.SinceKotlin;
public abstract class MA0 extends QA0 implements zQ {
    public MA0() {
    }

    @Override
    @SinceKotlin(version = "1.1")
    public Object OooOoOO(Object obj) {
        // If oo0o0Oo() returns something that is not a zQ, this cast throws ClassCastException.
        return ((zQ) oo0o0Oo()).OooOoOO(obj);
    }

    @Override
    public zQ.OooO0O0 OooO0o0() {
        return ((zQ) oo0o0Oo()).OooO0o0();
    }

    @SinceKotlin(version = "1.1")
    public MA0(Object obj) {
        super(obj);
    }

    @SinceKotlin(version = "1.4")
    public MA0(Object obj, Class owner, String name, String signature, int flags) {
        super(obj, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p1) {
        return get(p1);
    }

    @Override
    public IP o0OOO0o() {
        return bI0.OooOo0(this);
    }
}

/*
 * Builds an LD by creating a fresh LD.OooO00o builder, letting the caller's function configure it,
 * and returning what the builder produces. A null function fails Intrinsics' null check before any
 * builder is created.
 */
package u2bb.oo;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.SinceKotlin;
public final class MD {
    @Ph
    @SinceKotlin(version = "1.9")
    @cJ
    public static final LD OooO00o(Function1<? super LD.OooO00o, Unit> builderAction) {
        Intrinsics.checkNotNullParameter(builderAction, "builderAction");
        LD.OooO00o builder = new LD.OooO00o();
        builderAction.invoke(builder);
        return builder.OooO00o();
    }
}

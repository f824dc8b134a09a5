package u2bb.oo;


import kotlin.SinceKotlin;
public final class MD {
    @Ph
    @SinceKotlin(version = "1.9")
    @cJ
    public static final LD OooO00o(Pv<? super LD.OooO00o, Vg1> builderAction) {
        bL.OooOOOo(builderAction, "builderAction");
        // builderAction fills a fresh builder before OooO00o() builds the result.
        LD.OooO00o builder = new LD.OooO00o();
        builderAction.invoke(builder);
        return builder.OooO00o();
    }
}

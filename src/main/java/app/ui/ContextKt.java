/*
 * Static helpers on an a0.OooO0O0 element: getElement looks it up by key and minusKey removes it.
 * Both first reject null arguments through Intrinsics. They then branch on whether the key is an
 * o0000O00. If it is, matching goes through that key's OooO00o and OooO0O0. Any other key matches
 * only by reference identity with element.getKey().
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.ui.Td;
import app.ui.a0;
import app.ui.o0000O00;

public final class ContextKt {

    /**
     * Returns this element if it matches the given `key`, or `null` otherwise.
     */
    @Nullable
    @ExperimentalMarker
    @SinceKotlin(version = "1.3")
    public static final <E extends a0.OooO0O0> E getElement(@NotNull a0.OooO0O0 element, @NotNull a0.OooO0OO<E> key) {
        Intrinsics.checkNotNullParameter(element, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof o0000O00) {
            o0000O00 polymorphicKey = (o0000O00) key;
            // OooO00o receives the element's key. When it answers false, null is returned without
            // calling OooO0O0.
            if (polymorphicKey.OooO00o(element.getKey())) {
                a0.OooO0O0 matched = polymorphicKey.OooO0O0(element);
                if (matched instanceof a0.OooO0O0) {
                    return (E) matched;
                }
                return null;
            }
            return null;
        }
        // Uses reference identity, not equals, so a distinct but equal key object does not match.
        return (Object) element.getKey() == key ? (E) element : null;
    }

    /**
     * Returns an empty context if this element matches the given `key`, or this element otherwise.
     */
    @NotNull
    @ExperimentalMarker
    @SinceKotlin(version = "1.3")
    public static final a0 minusKey(@NotNull a0.OooO0O0 element, @NotNull a0.OooO0OO<?> key) {
        Intrinsics.checkNotNullParameter(element, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof o0000O00) {
            o0000O00 polymorphicKey = (o0000O00) key;
            // The element is returned unchanged unless OooO00o accepts its key and OooO0O0 gives
            // non-null. Only then is Td.Oooo0 returned.
            return (!polymorphicKey.OooO00o(element.getKey()) || polymorphicKey.OooO0O0(element) == null) ? element : Td.Oooo0;
        }
        return element.getKey() == key ? Td.Oooo0 : element;
    }
}

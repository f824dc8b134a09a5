/*
 * Static helpers behind Kotlin property delegation. getValue reads through a value source, or
 * through a binder given the owning object; setValue writes through a mutable source, or through a
 * dispatcher given the owner. Each checks receiver and property for null, then makes a single
 * delegating call.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
public final class PropertyDelegatesKt {
    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <V> V getValue(ValueSource3<? extends V> receiver, Object thisRef, GenericType<?> property) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(property, "property");
        // thisRef is ignored here, and property is only checked for null, never read.
        return receiver.get();
    }


    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <T, V> V getValue(Binder2<T, ? extends V> receiver, T thisRef, GenericType<?> property) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(property, "property");
        return receiver.get(thisRef);
    }


    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <V> void setValue(MutableValueSource<V> receiver, Object thisRef, GenericType<?> property, V value) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(property, "property");
        // value itself is not checked for null and is passed on as given.
        receiver.set(value);
    }


    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <T, V> void setValue(Dispatcher<T, V> receiver, T thisRef, GenericType<?> property, V value) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(property, "property");
        receiver.dispatch(thisRef, value);
    }
}

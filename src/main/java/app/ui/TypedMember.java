/*
 * Builds MemberInfo records, bound to NO_RECEIVER or to a receiver the caller passes in.
 */
package app.ui;


import kotlin.SinceKotlin;
public class TypedMember extends MemberInfo {
    public TypedMember(int i, ClassRef kClass, String name, String types) {
        // The final flag is 0 when kClass is a Marker and 1 otherwise; kClass not implementing
        // Provider makes the cast throw ClassCastException.
        super(i, ReceiverHolder.NO_RECEIVER, ((Provider) kClass).getJavaClass(), name, types, !(kClass instanceof Marker) ? 1 : 0);
    }

    @SinceKotlin(version = "1.4")
    public TypedMember(int i, Class<?> indexClass, String index, String types, int i4) {
        super(i, ReceiverHolder.NO_RECEIVER, indexClass, index, types, i4);
    }

    @SinceKotlin(version = "1.4")
    public TypedMember(int expected, Object field, Class<?> index, String types, String name, int i4) {
        super(expected, field, index, types, name, i4);
    }
}

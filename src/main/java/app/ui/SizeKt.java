/*
 * Counts the members of a MemberInfo after rejecting a null receiver.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public final class SizeKt
{
    public static final int size(@NotNull MemberInfo<?> memberInfo) {
        Intrinsics.checkNotNullParameter(memberInfo, "<this>");
        return memberInfo.getMembers().size();
    }
}

/*
 * createBinding returns a non-null MethodResolver from a nullable TypeInfo, a TypeInfo list, a
 * required TypeInfo and a nullable pair.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.List;

public interface MethodResolver extends ApiBase {
    @NotNull
    MethodResolver createBinding(@Nullable TypeInfo filter, @NotNull List<TypeInfo> initializerMap, @NotNull TypeInfo valueResolver, @Nullable ValuePair<CallableBase.DataKey<?>, ?> isFromBuiltIns);
}

package app.ui;

import java.util.List;

/**
 * createBinding returns a new MethodResolver and takes two nullable inputs.
 */
public interface MethodResolver extends ApiBase {
    @NotNull
    MethodResolver createBinding(@Nullable2 TypeInfo filter, @NotNull List<TypeInfo> initializerMap, @NotNull TypeInfo valueResolver, @Nullable2 ValuePair<CallableBase.DataKey<?>, ?> isFromBuiltIns);
}

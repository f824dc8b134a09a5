package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public final class DoubleValue extends ConstantValue<Double> {
    public DoubleValue(double value) {
        super(Double.valueOf(value));
    }

    @Override
    @NotNull
    public SimpleKotlinType getType(@NotNull ModuleDescriptor module) {
        // A null module throws here; a null double type from the builtins throws too.
        Intrinsics.checkNotNullParameter(module, "module");
        SimpleKotlinType doubleType = module.getBuiltIns().getDoubleType();
        Intrinsics.checkNotNullExpressionValue(doubleType, "module.builtIns.doubleType");
        return doubleType;
    }

    @Override
    @NotNull
    public String toString() {
        return ((Number) getValue()).doubleValue() + ".toDouble()";
    }
}

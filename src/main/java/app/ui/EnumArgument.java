/*
 * Wraps an enum constant as a config entry that reports the enum's class identifier and the
 * constant's name as a SymbolName identifier.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
/**
 * 枚举值参数
 */
public final class EnumArgument extends BaseHolder implements ConfigHolder {

    @NotNull
    public final Enum<?> enumValue;

    public EnumArgument(@Nullable SymbolName name, @NotNull Enum<?> value) {
        super(name, null);
        Intrinsics.checkNotNullParameter(value, "value");
        this.enumValue = value;
    }

    @Override
    public @Nullable ClassIdentifier getSettingsA() {
        Class sourceKClass = enumValue.getClass();

        // A constant with its own class body is an instance of an anonymous subclass whose
        // isEnum() is false, so the declaring enum is taken from the enclosing class.
        Class enumKClass = sourceKClass.isEnum() ? sourceKClass : sourceKClass.getEnclosingClass();

        Intrinsics.checkNotNullExpressionValue(enumKClass, "enumClass");
        return ClassIdentifiers.of(enumKClass);

    }

    @Override
    public @Nullable SymbolName getSettingsB() {
        return SymbolName.identifier(enumValue.name());
    }
}

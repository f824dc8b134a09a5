package app.ui;

/**
 * 枚举值参数
 */
public final class EnumArgument extends BaseHolder implements ConfigHolder {

    @NotNullMarker
    public final Enum<?> enumValue;

    public EnumArgument(@Nullable2 SymbolName name, @NotNullMarker Enum<?> value) {
        super(name, null);
        ParamChecks.checkParam(value, "value");
        this.enumValue = value;
    }

    @Override
    public @Nullable2 ClassIdentifier getSettingsA() {
        Class sourceKClass = enumValue.getClass();

        // An enum constant with its own body is an anonymous subclass, for which isEnum() is
        // false. Its enclosing class is the real enum type.
        Class enumKClass = sourceKClass.isEnum() ? sourceKClass : sourceKClass.getEnclosingClass();

        ParamChecks.checkExpression(enumKClass, "enumClass");
        return ClassIdentifiers.of(enumKClass);

    }

    @Override
    public @Nullable2 SymbolName getSettingsB() {
        // Uses name() rather than toString(), so a toString() override on the enum does not change
        // the identifier.
        return SymbolName.identifier(enumValue.name());
    }
}

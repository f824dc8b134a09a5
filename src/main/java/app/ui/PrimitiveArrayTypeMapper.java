/*
 * One-argument function that maps a module to the built-in primitive array type for the stored
 * element kind; ConstantValueFactory uses it to put off array typing when no module is available.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
/* compiled from: ConstantValueFactory.kt */
public final class PrimitiveArrayTypeMapper extends ArityLambda<KotlinType> implements Transformer<ModuleDescriptor, KotlinType> {

    public final ContentType componentType;


    @Override
    @NotNull
    public final KotlinType invoke(@NotNull ModuleDescriptor it) {

        Intrinsics.checkNotNullParameter(it, "it");
        SimpleType type = it.getBuiltIns().getPrimitiveArrayKotlinType(PrimitiveArrayTypeMapper.this.componentType);
        Intrinsics.checkNotNullExpressionValue(type, "it.builtIns.getPrimitive\u2026KotlinType(componentType)");
        return type;
    }

    public PrimitiveArrayTypeMapper(ContentType componentType) {
        // The 1 matches the single argument taken by invoke.
        super(1);
        this.componentType = componentType;
    }
}

/*
 * Exposes FunctionLoader.loadFunction as a two-argument function object: apply takes the loader
 * and a ProtoBuf.Function and returns the loader's descriptor. The name, JVM signature and owner
 * class describe that member, and the shared INSTANCE is what descriptor deserialization receives.
 */
package app.ui;


import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public final class LoadFunctionReference extends MemberInfo implements BinaryMapper<FunctionLoader, ProtoBuf.Function, SimpleFunctionDescriptor> {
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference();

    public LoadFunctionReference() {
        super(2);
    }

    @Override
    @NotNull
    public final String getName() {
        return "loadFunction";
    }

    @Override
    @NotNull
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    @NotNull
    public final ClassRef getOwner() {
        return Reflection.getOrCreateKotlinClass(FunctionLoader.class);
    }

    @Override
    @NotNull
    public final SimpleFunctionDescriptor apply(@NotNull FunctionLoader loader, @NotNull ProtoBuf.Function proto) {
        // Both arguments are null-checked under the names p0 and p1 before the call is delegated.
        Intrinsics.checkNotNullParameter(loader, "p0");
        Intrinsics.checkNotNullParameter(proto, "p1");
        return loader.loadFunction(proto);
    }
}

/*
 * Turns a lambda object into a reflected function by reading the kotlin.Metadata annotation on its
 * class. The encoded data and its strings yield a name resolver and a ProtoBuf.Function. These,
 * together with the function's type table and version info, are deserialized through
 * LoadFunctionReference into a descriptor. The descriptor is then wrapped with an empty container.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Metadata;

@SourceDebugExtension("SMAP\nreflectLambda.kt\nKotlin\n*S Kotlin\n*F\n+ 1 reflectLambda.kt\nkotlin/reflect/jvm/ReflectLambdaKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,79:1\n1#2:80\n*E\n")
public final class ReflectLambdaKt {
    @LambdaReflectionMarker
    @Nullable
    public static final <R> MethodRef<R> reflectLambda(@NotNull TypedMarker<? extends R> typedMarker) {
        Intrinsics.checkNotNullParameter(typedMarker, "<this>");
        Metadata metadata = typedMarker.getClass().getAnnotation(Metadata.class);
        // A class with no Metadata, or with empty d1 data, gives null rather than an error.
        if (metadata == null) {
            return null;
        }
        String[] d1 = metadata.d1();
        if (d1.length == 0) {
            d1 = null;
        }
        if (d1 == null) {
            return null;
        }
        ValuePair<MetadataNameResolver, ProtoBuf.Function> functionData = MetadataReader.readFunctionData(d1, metadata.d2());
        MetadataNameResolver nameResolver = functionData.first();
        ProtoBuf.Function proto = functionData.second();
        // The version keeps the mv array plus whether the bit with value 8 is set in xi.
        final MetadataVersionInfo metadataVersion = new MetadataVersionInfo(metadata.mv(), (metadata.xi() & 8) != 0);
        Class<?> cls = typedMarker.getClass();
        ProtoBuf.TypeTable typeTable = proto.getTypeTable();
        Intrinsics.checkNotNullExpressionValue(typeTable, "proto.typeTable");
        final TypeTableView typeTableView = new TypeTableView(typeTable);
        SimpleFunctionDescriptor loadFunction = DescriptorLoader.deserializeToDescriptor(cls, proto, nameResolver, typeTableView, metadataVersion, LoadFunctionReference.INSTANCE);
        return (MethodRef<R>) new ReflectedFunction(EmptyFunctionContainer.INSTANCE, loadFunction);
    }
}

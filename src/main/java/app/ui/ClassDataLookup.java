/*
 * Static helpers that take a ClassFinder as the receiver and look up ClassData for a given
 * JvmMetadataVersion. One resolves a ClassId and the other resolves a JavaClassDescriptor. Each
 * helper rejects null arguments, asks the finder for a ClassLookupResult and unwraps its binary
 * class.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
/**
 * Looks up binary class data through a {@link ClassFinder}.
 */
public final class ClassDataLookup {
    @Nullable
    public static final ClassData findClassData(@NotNull ClassFinder $this$findClassData, @NotNull ClassId classId, @NotNull JvmMetadataVersion jvmMetadataVersion) {
        Intrinsics.checkNotNullParameter($this$findClassData, "<this>");
        Intrinsics.checkNotNullParameter(classId, "classId");
        Intrinsics.checkNotNullParameter(jvmMetadataVersion, "jvmMetadataVersion");
        // A null lookup result is returned as null rather than raised as an error.
        ClassFinder.ClassLookupResult result = $this$findClassData.findClassMetadata(classId, jvmMetadataVersion);
        return result != null ? result.getBinaryClass() : null;
    }
    @Nullable
    public static final ClassData findClassDataForJavaClass(@NotNull ClassFinder $this$findClassDataForJavaClass, @NotNull JavaClassDescriptor javaClass, @NotNull JvmMetadataVersion jvmMetadataVersion) {
        Intrinsics.checkNotNullParameter($this$findClassDataForJavaClass, "<this>");
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        Intrinsics.checkNotNullParameter(jvmMetadataVersion, "jvmMetadataVersion");
        // Unlike findClassData, this goes through findPackageMetadata, keyed by the Java class
        // descriptor.
        ClassFinder.ClassLookupResult result = $this$findClassDataForJavaClass.findPackageMetadata(javaClass, jvmMetadataVersion);
        return result != null ? result.getBinaryClass() : null;
    }
}

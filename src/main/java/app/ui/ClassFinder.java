/*
 * Defines lookups that resolve a class id, or a Java class descriptor, to a nullable
 * ClassLookupResult within a given context. A result is either Found, which carries a BinaryClass
 * plus optional raw bytes, or ClassContent, which carries bytes alone. Callers that only need the
 * binary class use getBinaryClass, which hides the subtype check from them.
 */
package app.ui;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public interface ClassFinder extends ClassFinderBase {
    @Nullable
    ClassLookupResult findClassMetadata(@NotNull ClassId classId, @NotNull ClassFinderContext classFinderContext);

    @Nullable
    ClassLookupResult findPackageMetadata(@NotNull JavaClassDescriptor javaClassDescriptor, @NotNull ClassFinderContext classFinderContext);

    abstract class ClassLookupResult {
        public ClassLookupResult() {
        }

        public ClassLookupResult(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the BinaryClass only when this result is a Found; a ClassContent result yields
         * null.
         */
        @Nullable
        public final BinaryClass getBinaryClass() {
            Found classLookupResult;
            if (this instanceof Found) {
                classLookupResult = (Found) this;
            } else {
                classLookupResult = null;
            }
            if (classLookupResult != null) {
                return classLookupResult.getKotlinClass();
            }
            return null;
        }

        public static final class Found extends ClassLookupResult {
            @Nullable
            public final byte[] data;
            @NotNull
            public final BinaryClass kotlinClass;

            public Found(@NotNull BinaryClass binaryClass, @Nullable byte[] data) {
                super(null);
                // A null binaryClass throws here, before either field is assigned.
                Intrinsics.checkNotNullParameter(binaryClass, "kotlinJvmBinaryClass");
                this.kotlinClass = binaryClass;
                this.data = data;
            }

            @NotNull
            public final BinaryClass getKotlinClass() {
                return this.kotlinClass;
            }

            /**
             * Fills in omitted arguments: when bit 2 of mask is set, the data argument is ignored
             * and null is stored. For example, mask 2 with any array gives a Found without bytes.
             */
            public Found(BinaryClass kotlinClass, byte[] data, int mask, DefaultConstructorMarker marker) {
                this(kotlinClass, (mask & 2) != 0 ? null : data);
            }
        }

        public static final class ClassContent extends ClassLookupResult {
            @NotNull
            public byte[] bytes;

            @NotNull
            public final byte[] getBytes() {
                return this.bytes;
            }
        }
    }
}

/*
 * Immutable value type wrapping a member signature string, with equality and hashing based only on
 * that string. The nested factory builds the string in three formats: name directly followed by
 * descriptor, name and descriptor joined by '#', or an existing signature with '@' and a parameter
 * index appended. Callers should compare signatures built by the same method, since the formats
 * never match each other.
 */
package app.ui;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public final class MemberSignature {
    @NotNull
    public final String signature;

    public MemberSignature(String s) {
        this.signature = s;
    }

    @NotNull
    public final String getSignature() {
        return this.signature;
    }

    @Override
    @NotNull
    public String toString() {
        return "MemberSignature(signature=" + this.signature + ")";
    }

    @Override
    public int hashCode() {
        // Hash and equality both use only the wrapped string, so two instances built from the same
        // text are interchangeable as map keys.
        return this.signature.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MemberSignature)) {
            return false;
        }
        MemberSignature memberSignature = (MemberSignature) object;
        if (!Intrinsics.areEqual(this.signature, memberSignature.signature)) {
            return false;
        }
        return true;
    }

    /**
     * The marker argument is ignored; this constructor just delegates to the single-argument one.
     */
    public MemberSignature(String signature, DefaultConstructorMarker defaultConstructorMarker) {
        this(signature);
    }

    @NotNull
    public static final MemberSignatureFactory FACTORY = new MemberSignatureFactory(null);

    public static final class MemberSignatureFactory {
        public MemberSignatureFactory() {
        }

        @FunctionTarget
        @NotNull
        public final MemberSignature fromRawDesc(@NotNull String name, @NotNull String desc) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            // No separator is used, e.g. name "foo" with desc "(I)V" gives "foo(I)V". Both
            // arguments are checked for null first.
            return new MemberSignature(name + desc, null);
        }

        @FunctionTarget
        @NotNull
        public final MemberSignature fromProtoSignature(@NotNull NameResolver nameResolver, @NotNull JvmProto.JvmMemberSignature memberSignature) {
            Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
            Intrinsics.checkNotNullParameter(memberSignature, "signature");
            // Name and descriptor are stored as indices and resolved through nameResolver before
            // being concatenated by fromRawDesc.
            return this.fromRawDesc(nameResolver.getString(memberSignature.getName()), nameResolver.getString(memberSignature.getDesc()));
        }

        @FunctionTarget
        @NotNull
        public final MemberSignature fromSignature(@NotNull JvmSignature desc) {
            Intrinsics.checkNotNullParameter(desc, "signature");
            // Field and method signatures are formatted identically, from name and descriptor.
            if (desc instanceof JvmSignature.Field) {
                return this.fromRawDesc(desc.getName(), desc.getDesc());
            }
            if (desc instanceof JvmSignature.Method) {
                return this.fromRawDesc(desc.getName(), desc.getDesc());
            }
            // Any signature that is neither a Field nor a Method is rejected with
            // ProcessingException.
            throw new ProcessingException();
        }

        @FunctionTarget
        @NotNull
        public final MemberSignature fromNameAndDesc(@NotNull String name, @NotNull String desc) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            // Joins with '#', e.g. "foo" and "(I)V" give "foo#(I)V", which never equals the
            // fromRawDesc result for the same inputs.
            return new MemberSignature(name + "#" + desc, null);
        }

        @FunctionTarget
        @NotNull
        public final MemberSignature withParamIndex(@NotNull MemberSignature sign, int index) {
            Intrinsics.checkNotNullParameter(sign, "signature");
            // Appends the index to an existing signature, e.g. "foo(I)V" with index 0 becomes
            // "foo(I)V@0"; negative indices are appended as they are.
            return new MemberSignature(sign.getSignature() + "@" + index, null);
        }

        public MemberSignatureFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}

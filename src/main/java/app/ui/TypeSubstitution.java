/*
 * Base for substitutions that map a type key to an Ud1 result. Subclasses implement
 * getSubstitution, and the other hooks default to not empty, not covariant or contravariant, and
 * returning annotations and types unchanged. EMPTY reports itself empty and returns null for every
 * key. toNotApproximated wraps this instance and forwards each call to it except the two variance
 * flags, which it fixes at false. toSubstitutor passes this instance to SubstitutorHolder.create.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmField;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public abstract class TypeSubstitution {
    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    @JvmField
    public static final TypeSubstitution EMPTY = new TypeSubstitution() {
        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        @Nullable
        public Ud1 getSubstitution(@NotNull MR kotlinType) {
            // The null check still runs, so a null key throws even though the result is always
            // null.
            Intrinsics.checkNotNullParameter(kotlinType, "key");
            return null;
        }

        @Override
        @NotNull
        public String toString() {
            return "Empty TypeSubstitution";
        }
    };

    @Nullable
    public abstract Ud1 getSubstitution(@NotNull MR kotlinType);

    /**
     * Among the instances defined here, only EMPTY overrides this to true; the toNotApproximated
     * wrapper forwards it.
     */
    public boolean isEmpty() {
        return false;
    }

    public boolean isContravariant() {
        return false;
    }

    public boolean isCovariant() {
        return false;
    }

    @NotNull
    public Model filterAnnotations(@NotNull Model annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        return annotations;
    }

    @NotNull
    public MR approximateType(@NotNull MR topLevelType, @NotNull Xj1 position) {
        Intrinsics.checkNotNullParameter(topLevelType, "topLevelType");
        Intrinsics.checkNotNullParameter(position, "position");
        return topLevelType;
    }

    @NotNull
    public final TypeSubstitution toNotApproximated() {
        // The wrapper holds TypeSubstitution.this and calls it on every use, so it reflects the
        // outer instance's current answers rather than a copy.
        return new TypeSubstitution() {
            @Override
            public boolean isCovariant() {
                return false;
            }

            @Override
            public boolean isContravariant() {
                return false;
            }

            @Override
            public boolean isEmpty() {
                return TypeSubstitution.this.isEmpty();
            }

            @Override
            @NotNull
            public Model filterAnnotations(@NotNull Model annotations) {
                Intrinsics.checkNotNullParameter(annotations, "annotations");
                return TypeSubstitution.this.filterAnnotations(annotations);
            }

            @Override
            @Nullable
            public Ud1 getSubstitution(@NotNull MR key) {
                Intrinsics.checkNotNullParameter(key, "key");
                return TypeSubstitution.this.getSubstitution(key);
            }

            @Override
            @NotNull
            public MR approximateType(@NotNull MR topLevelType, @NotNull Xj1 position) {
                Intrinsics.checkNotNullParameter(topLevelType, "topLevelType");
                Intrinsics.checkNotNullParameter(position, "position");
                return TypeSubstitution.this.approximateType(topLevelType, position);
            }
        };
    }

    @NotNull
    public final SubstitutorHolder toSubstitutor() {
        SubstitutorHolder substitutor = SubstitutorHolder.create(this);
        // Throws if create returned null, so callers get a non-null substitutor.
        Intrinsics.checkNotNullExpressionValue(substitutor, "create(this)");
        return substitutor;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}

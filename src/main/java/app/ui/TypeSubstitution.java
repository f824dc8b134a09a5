package app.ui;

public abstract class TypeSubstitution {
    @Dg0
    public static final Companion companion = new Companion((f4) null);
    @Dg0
    @WO
    public static final TypeSubstitution EMPTY = new TypeSubstitution() {
        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        @Vi0
        public Ud1 getSubstitution(@Dg0 MR kotlinType) {
            bL.OooOOOo(kotlinType, "key");
            return null;
        }

        @Override
        @Dg0
        public String toString() {
            return "Empty TypeSubstitution";
        }
    };

    /**
     * May return null, as EMPTY does for every key.
     */
    @Vi0
    public abstract Ud1 getSubstitution(@Dg0 MR kotlinType);

    public boolean isEmpty() {
        return false;
    }

    public boolean isContravariant() {
        return false;
    }

    public boolean isCovariant() {
        return false;
    }

    /**
     * The default keeps annotations unchanged; subclasses may filter them.
     */
    @Dg0
    public Model filterAnnotations(@Dg0 Model annotations) {
        bL.OooOOOo(annotations, "annotations");
        return annotations;
    }

    /**
     * The default returns the type as given, whatever the position.
     */
    @Dg0
    public MR approximateType(@Dg0 MR topLevelType, @Dg0 Xj1 position) {
        bL.OooOOOo(topLevelType, "topLevelType");
        bL.OooOOOo(position, "position");
        return topLevelType;
    }

    /**
     * The wrapper delegates everything to this instance, approximateType included. Only
     * isCovariant and isContravariant are forced to false.
     */
    @Dg0
    public final TypeSubstitution toNotApproximated() {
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
            @Dg0
            public Model filterAnnotations(@Dg0 Model annotations) {
                bL.OooOOOo(annotations, "annotations");
                return TypeSubstitution.this.filterAnnotations(annotations);
            }

            @Override
            @Vi0
            public Ud1 getSubstitution(@Dg0 MR key) {
                bL.OooOOOo(key, "key");
                return TypeSubstitution.this.getSubstitution(key);
            }

            @Override
            @Dg0
            public MR approximateType(@Dg0 MR topLevelType, @Dg0 Xj1 position) {
                bL.OooOOOo(topLevelType, "topLevelType");
                bL.OooOOOo(position, "position");
                return TypeSubstitution.this.approximateType(topLevelType, position);
            }
        };
    }

    /**
     * Wraps this instance. Later behavior follows whatever this subclass returns.
     */
    @Dg0
    public final SubstitutorHolder toSubstitutor() {
        SubstitutorHolder substitutor = SubstitutorHolder.create(this);
        bL.OooOOOO(substitutor, "create(this)");
        return substitutor;
    }

    public static final class Companion {

        /**
         * The argument is ignored; this behaves the same as the no-arg constructor.
         */
        public Companion(f4 marker) {
            this();
        }

        public Companion() {
        }
    }
}

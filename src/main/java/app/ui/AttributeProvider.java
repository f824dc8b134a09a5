package app.ui;

import java.util.Map;

public interface AttributeProvider {

    @NotNullable
    Companion DEFAULT = Companion.INSTANCE;

    @NotNullable
    Map<String, String> getAttributes(@NotNullable MemoryGraph graph);

    public static  final class Companion {

        public static final Companion INSTANCE = new Companion();

        @NotNullable
        public final AttributeProvider getNone() {
            return NONE;
        }

        @NotNullable
        public static final AttributeProvider NONE = NoAttributes.INSTANCE;

        @NotNullable
        public final AttributeProvider of(@NotNullable Transformer<? super MemoryGraph, ? extends Map<String, String>> block) {
            NullChecks.requireParameterNotNull(block, "block");
            // The block is not run here; it runs on every getAttributes call.
            return new LambdaAttributes(block);
        }
    }

}

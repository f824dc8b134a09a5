/*
 * Shared singleton factory that wraps an Identifiable in a JavaSourceElement, which keeps the
 * wrapped element and reports NO_SOURCE_FILE as its containing file.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class JavaSourceElementFactory implements SourceElementFactory {

    @NotNull
    public static final JavaSourceElementFactory INSTANCE = new JavaSourceElementFactory();

    @Override // app.ui.SourceElementFactory
    @NotNull
    public SourceElement createSourceElement(@NotNull Identifiable javaElement) {
        // A null argument throws here, before the cast, so no wrapper is ever built around null.
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        // The cast requires a JavaElementImpl, so any other Identifiable implementation fails here
        // with a ClassCastException.
        return new JavaSourceElement((JavaElementImpl) javaElement);
    }

    public static final class JavaSourceElement implements SourceElement {

        @NotNull
        public final JavaElementImpl javaElement;

        public JavaSourceElement(@NotNull JavaElementImpl javaElement) {
            Intrinsics.checkNotNullParameter(javaElement, "javaElement");
            this.javaElement = javaElement;
        }

        @Override
        @NotNull
        public JavaElementImpl getJavaElement() {
            return this.javaElement;
        }

        @Override
        @NotNull
        public String toString() {
            return JavaSourceElement.class.getName() + ": " + getJavaElement();
        }

        @Override
        @NotNull
        public SourceFile getContainingFile() {
            // Every wrapper returns this same shared NO_SOURCE_FILE value rather than a file of
            // its own.
            SourceFile z = SourceFile.NO_SOURCE_FILE;
            Intrinsics.checkNotNullExpressionValue(z, "NO_SOURCE_FILE");
            return z;
        }
    }
}

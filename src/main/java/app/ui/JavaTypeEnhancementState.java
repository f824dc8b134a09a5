/*
 * Holds the JSR-305 settings together with a function that gives the report level for an
 * annotation name. The constructor derives once whether all reports are ignored, so isIgnored
 * needs no further calls. A shared DEFAULT instance is built in the static initializer from the
 * default settings and ReportLevelFunction. Companion.getDefault reaches it through the static
 * accessor.
 */
package app.ui;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public final class JavaTypeEnhancementState {
    @NotNull
    public final Jsr305Settings jsr305;
    @NotNull
    public final Transformer<FqName, ReportLevel> reportLevelForAnnotation;
    /**
     * Fixed at construction; it does not follow later changes in what the function would return.
     */
    public final boolean ignoreAllReports;
    @NotNull
    public static final JavaTypeEnhancementState.Companion Companion = new JavaTypeEnhancementState.Companion(null);
    @NotNull
    public static final JavaTypeEnhancementState DEFAULT;

    public final boolean isIgnored() {
        return this.ignoreAllReports;
    }

    @NotNull
    public final Transformer<FqName, ReportLevel> getReportLevelForAnnotation() {
        return this.reportLevelForAnnotation;
    }

    @NotNull
    public final Jsr305Settings getJsr305() {
        return this.jsr305;
    }

    public JavaTypeEnhancementState(@NotNull Jsr305Settings jsr305, @NotNull Transformer<? super FqName, ? extends ReportLevel> function) {
        Intrinsics.checkNotNullParameter(jsr305, "jsr305");
        Intrinsics.checkNotNullParameter(function, "getReportLevelForAnnotation");
        this.jsr305 = jsr305;
        // The wildcard-typed function is stored under the exact type by an unchecked cast; the
        // class only passes it FqName values and reads ReportLevel results.
        this.reportLevelForAnnotation = (Transformer<FqName, ReportLevel>) function;
        // Ignored when the settings are default, or when the function maps the default annotation
        // name to IGNORE; the || short-circuits, so the function is not called for default
        // settings.
        this.ignoreAllReports = this.jsr305.isDefault() || this.reportLevelForAnnotation.invoke(JavaNullabilityDefaults.getDefaultAnnotationFqName()) == ReportLevel.IGNORE;
    }

    public static final JavaTypeEnhancementState access$getDEFAULT$cp() {
        return DEFAULT;
    }

    @Override
    @NotNull
    public String toString() {
        return "JavaTypeEnhancementState(jsr305=" + this.jsr305 + ", getReportLevelForAnnotation=" + this.reportLevelForAnnotation + ")";
    }

    static {
        // Runs once when the class is loaded, so every getDefault call returns this same instance.
        DEFAULT = new JavaTypeEnhancementState(JavaNullabilityDefaults.getDefaultJsr305Settings$default(null, 1, null), ReportLevelFunction.INSTANCE);
    }

    public static final class Companion {
        @NotNull
        public final JavaTypeEnhancementState getDefault() {
            return JavaTypeEnhancementState.access$getDEFAULT$cp();
        }

        public Companion() {
        }

        /**
         * Only delegates to the no-argument constructor; the Companion field initializer calls it
         * with null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

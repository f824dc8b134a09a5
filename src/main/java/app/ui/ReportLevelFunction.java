/*
 * Function object that maps an annotation name to its default report level by delegating to
 * JavaNullabilityDefaults. It also supplies the name, JVM signature and owning package that
 * describe that target function.
 */
package app.ui;


import kotlin.jvm.internal.ReflectionFactory;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
public final class ReportLevelFunction extends MemberInfo implements Transformer<FqName, ReportLevel> {
    /**
     * Single shared instance; JavaTypeEnhancementState.DEFAULT is built with it.
     */
    public static final ReportLevelFunction INSTANCE = new ReportLevelFunction();

    public ReportLevelFunction() {
        super(1);
    }

    @Override
    @NotNull
    public final String getName() {
        return "getDefaultReportLevelForAnnotation";
    }

    @Override
    @NotNull
    public final ReportLevel invoke(@NotNull FqName p0) {
        // A null name is rejected here with the parameter name p0, before any delegation.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return JavaNullabilityDefaults.getDefaultReportLevelForAnnotation(p0);
    }

    @Override
    @NotNull
    public final String getSignature() {
        return "getDefaultReportLevelForAnnotation(Lorg/jetbrains/kotlin/name/FqName;)Lorg/jetbrains/kotlin/load/java/ReportLevel;";
    }

    @Override
    @NotNull
    public final ClassRef getOwner() {
        // The owner is reported as a package of JavaNullabilityDefaults, not as a class, since the
        // target is a top-level function.
        return ReflectionFactory.getOrCreateKotlinPackage(JavaNullabilityDefaults.class, "compiler.common.jvm");
    }
}

/*
 * Builds a class name string from a QualifiedClassId. The relative class name goes through
 * StringReplacer.replaceChar with '.' and '$'. The result gets the package name and a dot in
 * front, unless the package is the root package.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
public final class ClassNamesKt {
    public static final String getClassName(QualifiedClassId classId) {
        // Delegates directly, so the two methods always give the same string.
        return computeClassName(classId);
    }

    public static final String computeClassName(QualifiedClassId classId) {
        String internalName = classId.getRelativeClassName().asString();
        Intrinsics.checkNotNullExpressionValue(internalName, "relativeClassName.asString()");
        String className = StringReplacer.replaceChar(internalName, '.', '$', false, 4, null);
        if (classId.getPackageFqName().isRoot()) {
            return className;
        }
        return classId.getPackageFqName() + "." + className;
    }
}

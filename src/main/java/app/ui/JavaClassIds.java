/*
 * Holds one shared FqName for java.lang.Class, exposed through a static getter.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public final class JavaClassIds {

    @NotNull
    public static final FqName JAVA_LANG_CLASS_ID = new FqName("java.lang.Class");

    public static final FqName getJavaLangClassId() {
        return JAVA_LANG_CLASS_ID;
    }

}

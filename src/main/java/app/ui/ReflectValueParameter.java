/*
 * Describes one method parameter found by reflection: its type, its reflected annotations, an
 * optional name and a vararg flag. All values are fixed in the constructor. getName() parses the
 * raw name into a SymbolName, or returns null when no name was given. Annotation queries go
 * through AnnotationOwners over the stored Annotation array. isFromSource() always reports false.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.lang.annotation.Annotation;
import java.util.List;

@SourceDebugExtension("SMAP\nReflectJavaValueParameter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ReflectJavaValueParameter.kt\norg/jetbrains/kotlin/descriptors/runtime/structure/ReflectJavaValueParameter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,46:1\n1#2:47\n*E\n")
public final class ReflectValueParameter extends JavaElementImpl implements NamedItem2 {

    @Nullable
    public final String name;

    @NotNull
    public final Annotation[] reflectAnnotations;

    @NotNull
    public final ReflectType type;

    public final boolean vararg;

    public ReflectValueParameter(@NotNull ReflectType type, @NotNull Annotation[] reflectAnnotations, @Nullable String name, boolean vararg) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(reflectAnnotations, "reflectAnnotations");
        this.type = type;
        this.reflectAnnotations = reflectAnnotations;
        this.name = name;
        this.vararg = vararg;
    }

    @Override
    public boolean isRequired() {
        // Returns the vararg flag passed to the constructor.
        return vararg;
    }

    @Override
    public boolean isFromSource() {
        return false;
    }

    @Override
    @NotNull
    public ReflectType getType() {
        return this.type;
    }

    @Override
    @Nullable
    public SymbolName getName() {
        // A null name yields null; otherwise SymbolName.parseName builds the result on each call.
        String str = this.name;
        if (str != null) {
            return SymbolName.parseName(str);
        }
        return null;
    }

    @Override
    @NotNull
    public String toString() {
        // Example: a vararg parameter named "xs" prints the class name, ": vararg ", the parsed
        // name, ": " and the type; without a name, "null" appears in its place.
        return ReflectValueParameter.class.getName() + ": " + (isRequired() ? "vararg " : "") + getName() + ": " + getType();
    }

    @Override
    @Nullable
    public AnnotationElement findAnnotation(@NotNull FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Searches only the annotations captured at construction.
        return AnnotationOwners.findAnnotation(this.reflectAnnotations, fqName);
    }

    @Override
    @NotNull
    public List<AnnotationElement> getAnnotations() {
        return AnnotationOwners.getAnnotations(this.reflectAnnotations);
    }
}

/*
 * Describes one reflected method through the element model. Each getter reads the wrapped Method
 * again and builds fresh wrappers, so nothing is cached between calls. getOrigin and isExternal
 * both depend on the method's annotation default value.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;

public final class ReflectMethod extends ReflectMember implements MethodElement {
    @NotNull
    public final Method member;

    public ReflectMethod(@NotNull Method member) {
        super();
        this.member = member;
    }

    @Override
    @NotNull
    public Method getMember() {
        return this.member;
    }

    @Override
    @NotNull
    public ReflectType getReturnType() {
        // The generic return type keeps its type arguments, so List<String> is converted rather
        // than the raw List.
        ReflectType.Factory factory = ReflectType.Factory;
        Type genericReturnType = getMember().getGenericReturnType();
        return factory.create(genericReturnType);
    }

    @Override
    @Nullable
    public Origin getOrigin() {
        // getDefaultValue is non-null only for an annotation element that declares a default;
        // every other method yields null here.
        Object defaultValue = getMember().getDefaultValue();
        if (defaultValue != null) {
            return ReflectAnnotationArgument.Factory.create(defaultValue, null);
        }
        return null;
    }

    @Override
    @NotNull
    public List<ReflectTypeParameter> getTypeParameters() {
        TypeVariable<Method>[] typeParameters = getMember().getTypeParameters();
        // Presized to the parameter count; a non-generic method gives an empty list.
        ArrayList<ReflectTypeParameter> arrayList = new ArrayList<>(typeParameters.length);
        for (TypeVariable<Method> typeVariable : typeParameters) {
            arrayList.add(new ReflectTypeParameter(typeVariable));
        }
        return arrayList;
    }

    @Override
    @NotNull
    public List<NamedItem2> getValueParameters() {
        Type[] genericParameterTypes = getMember().getGenericParameterTypes();
        Annotation[][] parameterAnnotations = getMember().getParameterAnnotations();
        // Annotations come as one array per parameter, in the same order as the types, and the
        // varargs flag is passed along with them.
        return createValueParameters(genericParameterTypes, parameterAnnotations, getMember().isVarArgs());
    }

    @Override
    public boolean isExternal() {
        return getOrigin() != null;
    }
}

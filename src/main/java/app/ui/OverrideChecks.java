/*
 * Decides whether a function descriptor is one of Object's methods. toString and hashCode match
 * only with no parameters, and equals matches only when its first parameter's type names
 * java.lang.Object. isObjectMethodOf applies this test only to function elements whose source
 * reports no source.
 */
package app.ui;


import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KType;
public final class OverrideChecks {
    // True if the only parameter's type is a class named java.lang.Object.
    public static final boolean isObjectEquals(FunctionDescriptor overriddenDescriptor) {
        // Only the first parameter is examined. No parameter, or a type that is not a
        // ClassifierType, gives false.
        ValueParameter parameter = CollectionUtils.firstOrNull(overriddenDescriptor.getValueParameters());
        ClassifierType classifierType = null;
        KType type;
        if (parameter != null) {
            type = parameter.getType();
        } else {
            type = null;
        }
        if (type instanceof ClassifierType) {
            classifierType = (ClassifierType) type;
        }
        boolean isObject = false;
        if (classifierType == null) {
            return false;
        }
        Classifier classifier = classifierType.getClassifier();
        // The qualified name is read only from a ClassBasedDeclarationContainer classifier; any
        // other classifier, or a null name, gives false.
        if (classifier instanceof ClassBasedDeclarationContainer) {
            QualifiedName qualifiedName = ((ClassBasedDeclarationContainer) classifier).getQualifiedName();
            if (qualifiedName != null && "java.lang.Object".equals(qualifiedName.asString())) {
                isObject = true;
            }
        }
        return isObject;
    }

    // toString and hashCode take no parameters; equals takes a single Object.
    public static final boolean isObjectMethod(FunctionDescriptor functionDescriptor) {
        boolean isEmpty;
        String name = functionDescriptor.getName().asString();
        // The switch matches on the hash first, then compares the full string, so another name
        // with the same hash code still returns false.
        switch (name.hashCode()) {
            case -1776922004:
                if (name.equals("toString")) break;
                return false;
            case -1295482945:
                if (name.equals("equals")) {
                    // equals is decided by its parameter's type alone, not by how many parameters
                    // it has.
                    return isObjectEquals(functionDescriptor);
                }
                return false;
            case 147696667:
                if (name.equals("hashCode")) break;
                return false;
            default:
                return false;
        }
        // toString and hashCode reach this point and match only with an empty parameter list.
        isEmpty = functionDescriptor.getValueParameters().isEmpty();
        return isEmpty;
    }

    public static final boolean isObjectMethodOf(Element element) {
        // The no-source check runs first, and the instanceof test guards the cast that follows.
        return element.getSource().isNoSource() && element instanceof FunctionDescriptor
                && isObjectMethod((FunctionDescriptor) element);
    }
}

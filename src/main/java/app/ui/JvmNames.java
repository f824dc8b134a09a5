/*
 * Holds JVM naming rules for Kotlin properties and a few fixed class identifiers. The static
 * helpers derive accessor names from a property name. Names such as isValid, where is is followed
 * by a non-lowercase character, keep their form for the getter and lose the is for the setter.
 * Other names get a get or set prefix in front of the result of NameCapitalizer.capitalize. The
 * class ids are built once in the static block from fully qualified names.
 */
package app.ui;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmField;
import org.jetbrains.annotations.NotNull;
public final class JvmNames {
  @NotNull public static final ClassId REFLECTION_FACTORY_IMPL_CLASS_ID;

  @NotNull
  @JvmField
  public static final FqName JVM_FIELD_ANNOTATION_FQ_NAME = new FqName("kotlin.jvm.JvmField");

  @NotNull public static final ClassId REPEATABLE_CONTAINER_CLASS_ID;

  @NotNull
  @JvmField
  public static final ClassId JVM_FIELD_ANNOTATION_CLASS_ID;

  @NotNull
  public static final JvmNames INSTANCE;

  @FunctionTarget
  @NotNull
  public static final String getterNameOf(@NotNull String propertyName) {
    Intrinsics.checkNotNullParameter(propertyName, "propertyName");
    // Example: isValid passes startsWithIsPrefix and is returned unchanged; island fails it
    // because its third character l is lowercase, so it takes the get path.
    if (startsWithIsPrefix(propertyName)) return propertyName;
    return "get" + NameCapitalizer.capitalize(propertyName);
  }

  @FunctionTarget
  public static final boolean isGetterName(@NotNull String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    // Only the prefix is checked, so a name like island also counts as a getter name here.
    return StringReplacer.startsWith(name, "get", false, 2, null) || StringReplacer.startsWith(name, "is", false, 2, null);
  }

  @FunctionTarget
  public static final boolean isSetterName(@NotNull String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    return StringReplacer.startsWith(name, "set", false, 2, null);
  }

  /**
   * True when the name starts with "is" followed by a character that is not a lowercase ASCII letter.
   */
  @FunctionTarget
  public static final boolean startsWithIsPrefix(@NotNull String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    boolean result;
    if (StringReplacer.startsWith(name, "is", false, 2, null)) {
      // A bare is has no third character and counts as no prefix.
      if (name.length() == 2) {
        result = false;
      } else {
        char thirdChar = name.charAt(2);
        result = Intrinsics.compare(97, thirdChar) > 0 || Intrinsics.compare(thirdChar, 122) > 0;
      }
    } else {
      result = false;
    }

    return result;
  }

  @FunctionTarget
  @NotNull
  public static final String setterNameOf(@NotNull String propertyName) {
    Intrinsics.checkNotNullParameter(propertyName, "propertyName");
    StringBuilder builder = (new StringBuilder()).append("set");
    String suffix;
    if (startsWithIsPrefix(propertyName)) {
      // Example: isValid becomes setValid by dropping its first two characters.
      suffix = propertyName.substring(2);
      Intrinsics.checkNotNullExpressionValue(suffix,
          "this as java.lang.String).substring(startIndex)");
    } else {
      suffix = NameCapitalizer.capitalize(propertyName);
    }

    return builder.append(suffix).toString();
  }

  @NotNull
  public final ClassId getRepeatableContainerClassId() {
    return REPEATABLE_CONTAINER_CLASS_ID;
  }

  static {
    // This block runs after the field initializer above it, so JVM_FIELD_ANNOTATION_FQ_NAME is
    // already set when it is read here.
    INSTANCE = new JvmNames();
    ClassId classId = ClassId.topLevel(JVM_FIELD_ANNOTATION_FQ_NAME);
    Intrinsics.checkNotNullExpressionValue(classId, "topLevel(JVM_FIELD_ANNOTATION_FQ_NAME)");
    JVM_FIELD_ANNOTATION_CLASS_ID = classId;
    classId = ClassId.topLevel(new FqName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"));
    Intrinsics.checkNotNullExpressionValue(classId, "topLevel(FqName(\"kotlin.….ReflectionFactoryImpl\"))");
    REFLECTION_FACTORY_IMPL_CLASS_ID = classId;
    classId = ClassId.fromString("kotlin/jvm/internal/RepeatableContainer");
    Intrinsics.checkNotNullExpressionValue(classId, "fromString(\"kotlin/jvm/i…nal/RepeatableContainer\")");
    REPEATABLE_CONTAINER_CLASS_ID = classId;
  }
}

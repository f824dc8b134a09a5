package app.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Method annotation kept in class files but not at runtime; suggest names a suggested method and
 * defaults to empty.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface MethodSuggestion {

  /**
   * 建议使用的方法。
   *
   * @return 方法名
   */
  String suggest() default "";
}

/*
 * A marker annotation with no members, allowed only on methods. With no retention given, it is
 * kept in class files but cannot be seen through reflection at runtime.
 */
package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
public @interface MethodOnly {
}

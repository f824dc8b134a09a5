/*
 * Type-level annotation whose value holds an array of EventBinding annotations.
 */
package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface RepeatableContainer {
    EventBinding[] value();
}

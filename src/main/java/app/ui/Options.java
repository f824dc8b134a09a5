/*
 * Meta-annotation for annotation types, holding an int array and two flags that default to empty
 * and false; it is dropped after compiling.
 */
package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
public @interface Options {
    /**
     * 值
     */
    public int[] value() default {};

    /**
     * 打开
     */
    public boolean open() default false;

    public boolean flag() default false;
}

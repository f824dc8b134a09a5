package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Method marker recorded in class files but not kept at runtime.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@KotlinTarget(allowedTargets = ElementKind.FUNCTION)
@KotlinRetention(RetentionKind.BINARY)
public @interface FunctionAnnotation {}

package app.ui;

import org.intellij.lang.annotations.Pattern;

/**
 * Denotes that the annotated element should be a valid java identifier. */
@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {}

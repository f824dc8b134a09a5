package app.ui;

/**
 * Denotes that the annotated element should be a valid java identifier. */
@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {}

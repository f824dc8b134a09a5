package app.ui;

/**
 * Thrown by ReflectionAccessorHolder.makeAccessible when setAccessible fails.
 */
public final class ReflectionAccessException extends ProcessingException2 {
    public static final long serialVersionUID = 1;

    public ReflectionAccessException(String str) {
        super(str);
    }

    public ReflectionAccessException(String str, Throwable th) {
        super(str, th);
    }

    public ReflectionAccessException(Throwable th) {
        super(th);
    }
}

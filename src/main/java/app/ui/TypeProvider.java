package app.ui;

/**
 * Provides a class.
 */
public interface TypeProvider {
    /**
     * @return the provided class
     */
    Class<?> getTargetClass();
}

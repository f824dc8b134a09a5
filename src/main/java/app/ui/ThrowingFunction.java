/*
 * Single-method function from T to R whose apply may throw checked exceptions.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public interface ThrowingFunction<T, R> {
    R apply(@NotNull T object) throws Exception;
}

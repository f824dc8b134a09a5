package app.ui;

/**
 * invoke takes its arguments as one Object array, and getArity reports the count separately.
 */
@SinceVersion(version = "1.3")
public interface VarargFunction<R> extends TypedMarker<R>, LambdaFunction<R> {

    /**
     * Returns the result of invoking this function with the given [args].
     */
    public R invoke(@NotNull Object... args);

    @Override
    int getArity();

}

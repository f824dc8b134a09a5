package app.ui;


import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
/**
 * invoke takes its arguments as one Object array, and getArity reports the count separately.
 */
@SinceKotlin(version = "1.3")
public interface VarargFunction<R> extends TypedMarker<R>, LambdaFunction<R> {

    /**
     * Returns the result of invoking this function with the given [args].
     */
    public R invoke(@NotNull Object... args);

    @Override
    int getArity();

}

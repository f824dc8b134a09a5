/*
 * Describes a callable member: its return type, parameters, type parameters, visibility, modifier
 * flags and name, plus two ways to invoke it, call with positional arguments and callBy with
 * arguments keyed by parameter. The nested Compat class holds only empty static methods, most of
 * them marked with a SinceKotlin version.
 */
package app.ui;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.List;
import java.util.Map;

public interface Callable2<R> extends Annotated {

    @NotNull
    ExecutableDescriptor getReturnType();

    @NotNull
    List<ParameterInfo> getParameters();

    @NotNull
    List<TypeParameter> getTypeParameters();

    /**
     * May return null, so callers must handle a member that reports no visibility.
     */
    @Nullable
    Visibility getVisibility();

    boolean isFinal();

    boolean isOpen();

    boolean isAbstract();

    boolean isSuspend();

    /**
     * 名字
     */
    @NotNull
    String getName();

    /**
     * 调用方法
     *
     * @param args 传入参数
     * @return 结果
     */
    R call(@NotNull Object... args);

    /**
     * 按参数映射调用
     *
     * @param args
     * @return 结果
     */
    R callBy(@NotNull Map<ParameterInfo, ? extends Object> args);

    /**
     * 仅用于承载注解的空方法
     */
    final class Compat {
        @SinceKotlin(version = "1.3")
        public static void legacyVersion13() {

        }

        @Marker
        public static void legacyBase() {
        }

        @SinceKotlin(version = "1.1")
        public static void legacyVersion11() {
        }

        /**
         * Unlike the other Compat methods, legacyA and legacyB carry no annotation.
         */
        public static void legacyA() {

        }

        public static void legacyB() {

        }

        @SinceKotlin(version = "1.1")
        public static void legacyC() {

        }

        @SinceKotlin(version = "1.1")
        public static void legacyD() {

        }

        @SinceKotlin(version = "1.1")
        public static void legacyE() {

        }

        @SinceKotlin(version = "1.1")
        public static void legacyF() {

        }
    }
}

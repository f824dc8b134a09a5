package app.ui;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandleProxies;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Utilities that adapt a reflected {@link Method} to an instance of a functional interface
 * through a {@link MethodHandle method handle}.
 * @see MethodHandles
 * @see MethodHandleProxies
 */ public final class FunctionalAdapters{public static <R> Supplier<R> supplierOf(Method method){return proxyOf(Supplier.class,method);}public static <T, U> BiConsumer<T,U> biConsumerOf(Method method){return proxyOf(BiConsumer.class,method);}public static <T, U, R> BiFunction<T,U,R> biFunctionOf(Method method){return proxyOf(BiFunction.class,method);}public static <T, U> ThrowingBiConsumer<T,U,Throwable> throwingBiConsumerOf(Method method){return proxyOf(ThrowingBiConsumer.class,method);}public static <T, U, R> ThrowingBiFunction<T,U,R,Throwable> throwingBiFunctionOf(Method method){return proxyOf(ThrowingBiFunction.class,method);}public static <R> ThrowingSupplier<R,Throwable> throwingSupplierOf(Method method){return proxyOf(ThrowingSupplier.class,method);}public static <T, R> ThrowingFunction<T,R,Throwable> throwingFunctionOf(Method method){return proxyOf(ThrowingFunction.class,method);}public static <T, R> Function<T,R> functionOf(Method method){return proxyOf(Function.class,method);}/**
     * Returns an instance of the specified interface type that is implemented by the {@link MethodHandle method handle} converted from the specified method.
     * @param interfaceClass represents the functional interface class.
     * @param method the method to be adapted to be a {@link MethodHandle method handle}.
     * @param <T> the type of the interface instance to be returned.
     * @return the instance of the specified functional interface type.
     * @throws NullPointerException if any argument is {@code null}.
     * @throws IllegalArgumentException if the specified class is not a suitable interface.
     * @throws ReflectionException if the method is not accessible.
     */ @SuppressWarnings("unchecked")
    public static <T> T proxyOf(Class<T> interfaceClass,Method method){Objects.requireNonNull(interfaceClass,"interfaceClass");return MethodHandleProxies.asInterfaceInstance(interfaceClass,toMethodHandle(method));}public static Method requireMethod(Method method){Objects.requireNonNull(method,"method");return method;}public static MethodHandle unreflect2(Method method) throws IllegalAccessException{return MethodHandles.lookup().unreflect(requireMethod(method));}public static MethodHandle toMethodHandle(Method method){try{return unreflect2(method);}catch(IllegalAccessException exception){throw new ReflectionException(exception);}}}

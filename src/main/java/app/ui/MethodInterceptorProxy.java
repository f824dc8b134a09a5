/*
 * Reflection proxy handler that keeps its constructor arguments and passes them, with each
 * intercepted call's receiver, method and arguments, to MethodInterceptors.intercept, returning
 * whatever that produces.
 */
package app.ui;

import kotlin.Lazy;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class MethodInterceptorProxy implements InvocationHandler {
    public final Class targetClass;
    public final Map methodCache;
    public final Lazy beforeHandler;
    public final Lazy afterHandler;
    public final List interceptors;

    /**
     * Both Lazy handlers are stored unevaluated; this class itself never forces them.
     */
    public MethodInterceptorProxy(Class targetClass, Map methodCache, Lazy beforeHandler, Lazy afterHandler, List interceptors) {
        this.targetClass = targetClass;
        this.methodCache = methodCache;
        this.beforeHandler = beforeHandler;
        this.afterHandler = afterHandler;
        this.interceptors = interceptors;
    }

    @Override
    public Object invoke(Object obj, Method method, Object[] args) {
        return MethodInterceptors.intercept(targetClass, methodCache, beforeHandler, afterHandler, interceptors, obj, method, args);
    }
}

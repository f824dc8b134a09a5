/*
 * Builds per-class caches: createClassCache checks its transformer and always wraps it in a
 * ClassValueCache. A static initializer probes whether java.lang.ClassValue can be loaded, but
 * USE_CLASS_VALUE stays a constant false either way.
 */
package app.ui;


import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
/* compiled from: CacheByClass.kt */
@SourceDebugExtension("SMAP\nCacheByClass.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CacheByClass.kt\nkotlin/reflect/jvm/internal/CacheByClassKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,96:1\n1#2:97\n*E\n")
public final class CacheByClassKt {
    public static final boolean USE_CLASS_VALUE = false;

    // Probes for java.lang.ClassValue; the outcome is not stored.
    static {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructorImpl(Class.forName("java.lang.ClassValue"));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = Result.constructorImpl(ResultKt.createFailure(e));
        }
        // A successful lookup is mapped to TRUE; a failure keeps its exception wrapped, and the
        // final step turns that into FALSE.
        if (Result.isSuccess(result)) {
            Result.Companion companion = Result.Companion;
            Class valueClass = (Class) result;
            result = Boolean.TRUE;
        }
        Object value = Result.constructorImpl(result);
        Boolean fallback = Boolean.FALSE;
        ((Boolean) (Result.isFailure(value) ? fallback : value)).booleanValue();
    }

    @NotNull
    public static final <V> ClassCache<V> createClassCache(@NotNull Transformer<? super Class<?>, ? extends V> transformer) {
        // Fails fast, reporting the name "compute", when transformer is null, before any cache is
        // built.
        Intrinsics.checkNotNullParameter(transformer, "compute");
        return new ClassValueCache<>(transformer);
    }
}

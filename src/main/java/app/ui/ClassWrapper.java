/*
 * Wraps a Java class object, with an optional symbol name passed to the holder base, and produces
 * that class's scope on demand by asking the scope resolver again on every getScope call.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassWrapper extends BaseHolder implements ScopeProvider {
    
    @NotNull
    public final Class<?> klass;
    
    public ClassWrapper(@Nullable SymbolName path, @NotNull Class<?> klass) {
        super(path, null);
        Intrinsics.checkNotNullParameter(klass, "klass");
        this.klass = klass;
    }
    
    @NotNull
    @Override
    public Scope getScope() {
        return ScopeResolver.Companion.resolve(klass);
    }
}

/*
 * Computes a scope on demand by calling the wrapped function and unwrapping an adapter result to
 * its actual scope.
 */
package app.ui;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
public final class ScopeInitializer extends Lambda<Scope> implements Function0<Scope> {
    public final Function0<Scope> getScope;

    public ScopeInitializer(Function0<? extends Scope> getScope) {
        // Arity 0 matches Function0.
        super(0);
        this.getScope = (Function0<Scope>) getScope;
    }

    @Override
    @NotNull
    public final Scope invoke() {
        Scope scope = this.getScope.invoke();
        // Unwrapping keeps holders from storing another adapter layer.
        return scope instanceof ScopeAdapter ? ((ScopeAdapter) scope).getActualScope() : scope;
    }
}

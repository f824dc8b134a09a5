package app.ui;

import app.ui.Dg0;
import app.ui.Vi0;
import app.ui.bL;

/**
 * The second constructor argument to BaseHolder is always null.
 */
public final class ClassWrapper extends BaseHolder implements ScopeProvider {
    
    @Dg0
    public final Class<?> klass;
    
    public ClassWrapper(@Vi0 SymbolName path, @Dg0 Class<?> klass) {
        super(path, null);
        bL.OooOOOo(klass, "klass");
        this.klass = klass;
    }
    
    @Dg0
    @Override
    public Scope getScope() {
        // The scope is resolved again on each call and never cached.
        return ScopeResolver.Companion.resolve(klass);
    }
}

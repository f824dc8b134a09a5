/*
 * Caches System.identityHashCode at construction and compares the wrapped references with ==, so
 * wrappers of equal but distinct objects stay unequal as map or set keys.
 */
package app.ui;

/**
 * Wraps an object so that equality and hashing use its identity.
 */
public final class IdentityWrapper {

    public final int hash;

    public final Object value;

    public IdentityWrapper(Object value) {
        hash = System.identityHashCode(value);
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IdentityWrapper)) {
            return false;
        }
        IdentityWrapper w = (IdentityWrapper) o;
        // The cached hash is only a quick filter: distinct objects can share an identity hash, so
        // the reference test decides, and two wrappers of null are equal.
        if (hash == w.hash) {
            return value == w.value;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return hash;
    }
}

/*
 * Holds a list of key paths for a value source and reports it as valid when the list is empty or
 * holds one static path. The single-value constructor wraps the value in an immutable one-element
 * list.
 */
package app.ui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BaseValueHolder<V, N> implements ValueSource<V, N> {

    public final List<KeyPath<V>> values;

    public BaseValueHolder(V first) {
        this(Collections.singletonList(new KeyPath<>(first)));
    }

    @Override
    public boolean isValid() {
        return values.isEmpty() || (values.size() == 1 && values.get(0).isStatic());
    }

    @Override
    public List<KeyPath<V>> getValues() {
        return values;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list prints as an empty string.
        if (!values.isEmpty()) {
            builder.append("values=");
            builder.append(Arrays.toString(values.toArray()));
        }
        return builder.toString();
    }

    public BaseValueHolder(List<KeyPath<V>> values) {
        this.values = values;
    }
}

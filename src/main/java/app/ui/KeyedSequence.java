package app.ui;

import java.util.Iterator;

@SinceVersion(version = "1.1")
public interface KeyedSequence<T, K> {
    K getKey(T element);

    @NotNullValue
    Iterator<T> iterator();
}

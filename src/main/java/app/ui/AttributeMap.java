/*
 * Keeps a bag of arbitrary objects keyed by string, in insertion order. Every read is an unchecked
 * cast, so the caller chooses the result type at each call site, and a wrong guess fails only
 * where the value is used.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AttributeMap {

    public final Map<String, Object> attributes;

    public AttributeMap() {
        this.attributes = new LinkedHashMap<>();
    }

    public final boolean containsAttribute(@NotNull String str) {
        return this.attributes.containsKey(str);
    }

    @Nullable
    public final <T> T getAttribute(@NotNull String str) {
        return (T) this.attributes.get(str);
    }

    /**
     * A key mapped to null counts as absent, so the supplier runs again. Its result is stored even
     * when that result is null.
     */
    public final <T> T getOrPutAttribute(@NotNull String str, @NotNull Function0<? extends T> function0) {
        Map<String, Object> map = this.attributes;
        Object obj = map.get(str);
        if (obj == null) {
            obj = function0.invoke();
            map.put(str, obj);
        }
        return (T) obj;
    }

    public final void removeAttribute(@NotNull String str) {
        this.attributes.remove(str);
    }

    public final <T> void putAttribute(@NotNull String str, T t) {
        this.attributes.put(str, t);
    }
}

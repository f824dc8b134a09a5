/*
 * Zero-argument lambda that PropertyImpl2 hands to a lazy; each invoke builds a new GetterImpl for
 * the stored property, so the getter is cached only by that lazy.
 */
package app.ui;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
public final class GetterFactory extends Lambda implements Function0 {

    public final PropertyImpl2 property;

    public GetterFactory(PropertyImpl2 property) {
        super(0);
        this.property = property;
    }

    @Override
    @NotNull
    public final PropertyImpl2.GetterImpl invoke() {
        return new PropertyImpl2.GetterImpl<>(property);
    }
}

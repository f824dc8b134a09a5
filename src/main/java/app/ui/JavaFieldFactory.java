/*
 * Zero-argument lambda that PropertyImpl2 wraps in a lazy: invoke asks the property to compute its
 * delegate from its Java field, passing null for both other arguments.
 */
package app.ui;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.annotation.Nullable;
public final class JavaFieldFactory extends Lambda implements Function0 {

    public final PropertyImpl2 property;

    public JavaFieldFactory(PropertyImpl2 property) {
        super(0);
        this.property = property;
    }

    @Override
    @Nullable
    public final Object invoke() {
        PropertyBase dq = property;
        return dq.computeDelegate(dq.getJavaField(), null, null);
    }
}

/*
 * A zero-argument function object shared through INSTANCE. Each invoke builds a new one-entry map
 * from the Java deprecated annotation's name to a StringValue message. LazyAnnotationDescriptor
 * hands it to its lazy value as the producer of the argument map.
 */
package app.ui;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import java.util.Map;

public final class DeprecatedAnnotations extends Lambda<Map<SymbolName, ? extends StringValue>> implements Function0<Map<SymbolName, ? extends StringValue>> {
    public static final DeprecatedAnnotations INSTANCE = new DeprecatedAnnotations();

    public DeprecatedAnnotations() {
        super(0);
    }

    @Override
    @NotNull
    public final Map<SymbolName, StringValue> invoke() {
        return MapsKt.mapOf(TuplesKt.to(JvmAnnotationNames.DEPRECATED_ANNOTATION.getName(), new StringValue("Deprecated in Java")));
    }
}

/*
 * Provides one shared Consumer that ignores each value, because the identity result is discarded.
 */
package app.ui;

import java.util.function.Consumer;
import java.util.function.Function;

public class IdentityConsumers {
    public static final Consumer identityConsumer = Function.identity()::apply;

    public static <T> Consumer<T> getIdentityConsumer(){
        return identityConsumer;
    }
}

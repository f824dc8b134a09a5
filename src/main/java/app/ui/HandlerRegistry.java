/*
 * Holds one static map from string keys to resolvers that turn a Request2 into a string;
 * registering an existing key replaces its earlier resolver.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class HandlerRegistry
{
    public interface Resolver
    {
        String resolve(Request2 r);
    }
    public static final Map<String,Resolver> resolvers = new HashMap<>();

    public static Map<String, Resolver> getResolvers() { return resolvers; }

    public static void register(String key, Resolver resolver) {
        resolvers.put(key, resolver);
    }
}

/*
 * Keeps value converters in per-key buckets and looks them up by input and output type. register
 * and registerFirst both go through getOrCreateBucket, which appends a new key to registeredKeys
 * and creates its bucket. Both lookups walk keys in registeredKeys order and each bucket front to
 * back, so that order is the priority. reorderKeys changes only the order of keys, and every
 * method is synchronized on the instance.
 */
package app.ui;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConverterRegistry {

    public static class ConverterEntry<T, R> {

        public final Class<T> inputType;
        public final Class<R> outputType;
        public final ValueConverter<T, R> converter;

        public ConverterEntry(@NonNull Class<T> inputType, @NonNull Class<R> outputType, ValueConverter<T, R> converter) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.converter = converter;
        }

        /**
         * An entry matches when it accepts the requested input and yields something usable as the
         * requested output. For example, an Object-to-String entry matches a request for (Integer,
         * CharSequence) but not one for (Object, Integer).
         */
        public boolean matches(@NonNull Class<?> inputType, @NonNull Class<?> outputType) {
            return this.inputType.isAssignableFrom(inputType) && outputType.isAssignableFrom(this.outputType);
        }
    }

    /**
     * Lookups follow this key order rather than the map's, because a HashMap has no stable order.
     */
    public final List<String> registeredKeys = new ArrayList<>();
    public final Map<String, List<ConverterEntry<?, ?>>> converterMap = new HashMap<>();

    public synchronized <T, R> void register(@NonNull String key, @NonNull ValueConverter<T, R> converter,
                                             @NonNull Class<T> inputType, @NonNull Class<R> outputType) {
        getOrCreateBucket(key).add(new ConverterEntry<>(inputType, outputType, converter));
    }

    @NonNull
    public synchronized <T, R> List<ValueConverter<T, R>> findConverters(
            @NonNull Class<T> inputType, @NonNull Class<R> outputType) {
        List<ValueConverter<T, R>> result = new ArrayList<>();
        for (String key : registeredKeys) {
            List<ConverterEntry<?, ?>> entries = converterMap.get(key);
            // reorderKeys can add keys that were never registered, so a listed key may have no
            // bucket.
            if (entries == null) continue;
            for (ConverterEntry<?, ?> entry : entries) {
                if (entry.matches(inputType, outputType)) {
                    @SuppressWarnings("unchecked")
                    ValueConverter<T, R> castConverter = (ValueConverter<T, R>) entry.converter;
                    result.add(castConverter);
                }
            }
        }
        return result;
    }

    @NonNull
    public final synchronized List<ConverterEntry<?, ?>> getOrCreateBucket(@NonNull String key) {
        if (!registeredKeys.contains(key)) {
            registeredKeys.add(key);
        }
        List<ConverterEntry<?, ?>> bucket = converterMap.get(key);
        if (bucket == null) {
            bucket = new ArrayList<>();
            converterMap.put(key, bucket);
        }
        return bucket;
    }

    @NonNull
    public synchronized <T, R> List<Class<R>> findOutputTypes(
            @NonNull Class<T> inputType, @NonNull Class<R> outputType) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : registeredKeys) {
            List<ConverterEntry<?, ?>> entries = converterMap.get(key);
            if (entries == null) continue;
            for (ConverterEntry<?, ?> entry : entries) {
                // Each output class is collected once, in first-seen order, even when several
                // entries yield it.
                if (entry.matches(inputType, outputType) && !result.contains(entry.outputType)) {
                    @SuppressWarnings("unchecked")
                    Class<R> castOutputType = (Class<R>) entry.outputType;
                    result.add(castOutputType);
                }
            }
        }
        return result;
    }

    /**
     * Listed keys come first in the given order, and the remaining keys follow in their previous
     * order. For example, [a, b, c] reordered with [c] becomes [c, a, b]. Listed keys are added
     * even when unknown.
     */
    public synchronized void reorderKeys(@NonNull List<String> keyOrder) {
        // 原始 key 顺序备份
        List<String> originalKeys = new ArrayList<>(registeredKeys);
        registeredKeys.clear();
        // 添加用户指定的 key 顺序
        for (String key : keyOrder) {
            registeredKeys.add(key);
        }
        // 添加剩余未指定的 key（保持原序）
        for (String key : originalKeys) {
            if (!keyOrder.contains(key)) {
                registeredKeys.add(key);
            }
        }
    }

    /**
     * 注册 converter 到最前列最高优先级
     */
    public synchronized <T, R> void registerFirst(@NonNull String key,
                                                  @NonNull ValueConverter<T, R> converter,
                                                  @NonNull Class<T> inputType,
                                                  @NonNull Class<R> outputType) {
        // Index 0 puts it ahead only of earlier entries under the same key. The key's place in
        // registeredKeys is unchanged, so entries under keys ordered before it still come first.
        getOrCreateBucket(key).add(0, new ConverterEntry<>(inputType, outputType, converter));
    }

}

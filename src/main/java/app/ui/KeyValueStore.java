/*
 * Empty generic interface over key and value types, declaring no methods.
 */
package app.ui;

public interface KeyValueStore<K, V> {
}

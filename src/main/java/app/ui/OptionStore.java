package app.ui;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
/**
 * The key's type parameter fixes the value type, so getOption needs no cast. Unlike setOption,
 * setDefaultOption takes no Entry.
 */
@RequiresApi(21)
public interface OptionStore extends SettingsStore {
    /**
     * 获取指定键对应的设置值。
     *
     * @param key 要获取的键。
     * @return 返回与键对应的设置值，可能为null。
     */
    @Nullable
    <ValueT> ValueT getOption(@NonNull Key2<ValueT> key);

    /**
     * 设置指定键对应的设置值。
     *
     * @param key   要设置值的键。
     * @param value 要设置的值。
     */
    <ValueT> void setOption(@NonNull Key2<ValueT> key, @NonNull Entry entry, @Nullable ValueT value);

    /**
     * 设置指定键对应的默认值。
     *
     * @param key   要设置默认值的键。
     * @param value 要设置的默认值。
     */
    <ValueT> void setDefaultOption(@NonNull Key2<ValueT> key, @Nullable ValueT value);
}

package app.ui;

import android.os.Looper;
import android.text.TextUtils;

import java.util.Collection;

public class MiscUtils {
    /**
     * 将字符串转化为整数，类似于 Integer.parseInt，但不会抛出异常。
     * 如果字符串无法被转化为整数，则返回默认值 defValue。
     *
     * @param string   要转化的字符串
     * @param defValue 字符串无法被转化时的默认值
     * @return 字符串的整数表示，如果无法转化则返回默认值
     */
    public static int parseIntOrDefault(String string, int defValue) {
        // Any Exception yields defValue. So null, "", " 12" (parseInt does not trim) and the
        // out-of-range "2147483648" all return it.
        if (!TextUtils.isEmpty(string)) {
            try {
                return Integer.parseInt(string);
            } catch (Exception ignored) {
                

            }
        }
        return defValue;
    }
    /**
     * 将字符串转化为长整数，类似于 Long.parseLong，但不会抛出异常。
     * 如果字符串无法被转化为长整数，则返回默认值 defValue。
     *
     * @param string   要转化的字符串
     * @param defValue 字符串无法被转化时的默认值
     * @return 字符串的长整数表示，如果无法转化则返回默认值
     */
    public static long parseLongOrDefault(String string, long defValue) {
        // Same rule as for int: "9223372036854775808" returns defValue.
        if (!TextUtils.isEmpty(string)) {
            try {
                return Long.parseLong(string);
            } catch (Exception ignored) {
                

            }
        }
        return defValue;
    }
    /**
     * 检查当前是否在主线程中运行。
     *
     * @return 如果当前线程为主线程，则返回 true；否则返回 false。
     */
    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * 检查给定集合是否为 null 或为空。
     *
     * @param collection 要检查的集合。
     * @return 如果集合为 null 或为空，则返回 true；否则返回 false。
     */
    public static boolean isEmpty(Collection<?> collection){
        return collection == null || collection.isEmpty();
    }
    /**
     * 根据字符串的哈希码计算值：哈希码去掉个位（向零取整到 10 的倍数）后加上 beginBase。
     * 如果字符串为空，则返回 beginBase
     *
     * @param str       待计算哈希值的字符串
     * @param beginBase 哈希值的基础值
     * @return int       根据字符串哈希码计算出的值
     */
    public static int stableHash(String str, final int beginBase) {
        if (!TextUtils.isEmpty(str)) {
            int hashCode = str.hashCode();
            // Division truncates toward zero: hash 57 gives 50, and -57 gives -50. The addition
            // can overflow and wrap silently.
            return beginBase + hashCode / 10 * 10;
        }
        return beginBase;
    }

    /**
     * 一种键值对构建器
     */
    public static class KeyValueBuilder {
        public final StringBuilder builder;
        public final String keyValueSeparator;
        public final String pairSeparator;

        /**
         * 默认构造函数
         */
        public KeyValueBuilder() {
            this(":", ",");
        }

        /**
         * 带参构造函数
         *
         * @param keyValueSeparator 键与值之间的分隔符
         * @param pairSeparator     不同键值对之间的分隔符
         */
        public KeyValueBuilder(String keyValueSeparator, String pairSeparator) {
            this.builder = new StringBuilder();
            this.keyValueSeparator = keyValueSeparator;
            this.pairSeparator = pairSeparator;
        }

        /**
         * 添加键值对
         *
         * @param key   键
         * @param value 值
         * @return 构建器本身，支持链式调用
         */
        public KeyValueBuilder append2(String key, Object value) {
            // A null or empty key is skipped together with its value, and a null value is written
            // as "null". Separators are not escaped: append2("a", 1).append2("b", null) gives
            // "a:1,b:null".
            if (!TextUtils.isEmpty(key)) {
                if (builder.length() > 0) {
                    builder.append(pairSeparator);
                }
                builder.append(key).append(keyValueSeparator).append(value);
            }
            return this;
        }

        /**
         * 获取构建的字符串
         *
         * @return 构建的字符串
         */
        @Override
        public String toString() {
            return builder.toString();
        }
    }
}

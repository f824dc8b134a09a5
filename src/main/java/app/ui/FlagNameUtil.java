package app.ui;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * String checks used across the app: emptiness, equality, channel names and the key forms the
 * app derives from user input.
 */
public final class FlagNameUtil {

    private FlagNameUtil() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** True when the text holds something other than white space. */
    public static boolean hasText(CharSequence s) {
        return s != null && s.toString().trim().length() > 0;
    }

    public static boolean isValid(CharSequence s) {
        return hasText(s);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isSame(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean contains(CharSequence s, CharSequence part) {
        return s != null && part != null && s.toString().contains(part);
    }

    public static boolean startsWith(CharSequence s, CharSequence prefix) {
        return s != null && prefix != null && s.toString().startsWith(prefix.toString());
    }

    /** True when the channel is the named one, case ignored. */
    public static boolean isChannel(String channel, String name) {
        return channel != null && channel.equalsIgnoreCase(name);
    }

    /** True when the app's channel carries the given flag. */
    public static boolean isFlagSet(Context context, String flag) {
        return context != null && contains(DefaultServerProvider.getChannel(), flag);
    }

    public static int getLength(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    public static int length(CharSequence s) {
        return getLength(s);
    }

    /** Removes every character of chars from s. */
    public static String stripChars(String s, String chars) {
        if (s == null || chars == null) return s;
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            if (chars.indexOf(s.charAt(i)) < 0) b.append(s.charAt(i));
        }
        return b.toString();
    }

    /** Lower case, trimmed, with '-' and spaces turned to '_': a name usable as a resource name. */
    public static String normalize(String s) {
        if (s == null) return "";
        return s.trim().toLowerCase(Locale.ROOT).replace('-', '_').replace(' ', '_');
    }

    /** The name a company code is looked up under: trimmed, lower case. */
    public static String toQueryKey(String companyCode) {
        return companyCode == null ? "" : companyCode.trim().toLowerCase(Locale.ROOT);
    }
}

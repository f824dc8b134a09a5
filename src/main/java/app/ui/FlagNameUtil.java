package app.ui;

import java.util.Locale;

/**
 * Null-safe string checks used across the app.
 */
public class FlagNameUtil {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** Not empty and not only white space. */
    public static boolean hasText(CharSequence s) {
        return s != null && s.toString().trim().length() > 0;
    }

    public static boolean isValid(CharSequence s) {
        return hasText(s);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return a == null ? b == null : b != null && a.toString().equals(b.toString());
    }

    public static boolean isSame(CharSequence a, CharSequence b) {
        return isEqual(a, b);
    }

    public static boolean contains(CharSequence s, CharSequence part) {
        return s != null && part != null && s.toString().contains(part);
    }

    /** True when the channel name is the given one, case aside. */
    public static boolean isChannel(String channel, String name) {
        return channel != null && channel.equalsIgnoreCase(name);
    }

    public static boolean startsWith(CharSequence s, CharSequence prefix) {
        return s != null && prefix != null && s.toString().startsWith(prefix.toString());
    }

    public static int getLength(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    public static int length(CharSequence s) {
        return getLength(s);
    }

    /** Removes the given characters from both ends. */
    public static String stripChars(String s, String chars) {
        if (s == null) {
            return null;
        }
        int start = 0;
        int end = s.length();
        while (start < end && chars.indexOf(s.charAt(start)) >= 0) {
            start++;
        }
        while (end > start && chars.indexOf(s.charAt(end - 1)) >= 0) {
            end--;
        }
        return s.substring(start, end);
    }

    /** A resource-name form: lower case, '-' and ' ' as '_'. */
    public static String normalize(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).replace('-', '_').replace(' ', '_');
    }

    /** True when the app's channel carries the given flag. */
    public static boolean isFlagSet(android.content.Context context, String flag) {
        return context != null && contains(DefaultServerProvider.getChannel(), flag);
    }

    /** The name a company code is looked up under: trimmed, lower case. */
    public static String toQueryKey(String companyCode) {
        return companyCode == null ? "" : companyCode.trim().toLowerCase(Locale.ROOT);
    }
}

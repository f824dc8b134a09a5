package app.ui;

import java.util.regex.Pattern;

/** Checks of a typed server address, and the forms a mobile number is shown in. */
public final class DohKeyUtils {
    /** An optional http(s) scheme, a domain name or IPv4 address, an optional port and path. */
    private static final Pattern ADDRESS = Pattern.compile(
            "^(https?://)?(([a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,}|localhost|\\d{1,3}(\\.\\d{1,3}){3})(:\\d{1,5})?(/.*)?$");

    private DohKeyUtils() {
    }

    public static boolean isValidAddress(String address) {
        return address != null && ADDRESS.matcher(address.trim()).matches();
    }

    /** The number without its country code ("86 13800000001" gives "13800000001"). */
    private static String localNumber(String mobile) {
        if (mobile == null) return "";
        String m = mobile.trim();
        int space = m.lastIndexOf(' ');
        return space >= 0 ? m.substring(space + 1) : m;
    }

    /** The first three and last four digits with the middle hidden: "138****0001". */
    public static String maskMobile(String mobile) {
        String m = localNumber(mobile);
        if (m.length() < 7) return m;
        return m.substring(0, 3) + "****" + m.substring(m.length() - 4);
    }

    public static String maskPhone(String mobile) {
        return maskMobile(mobile);
    }

    /** "86 13800000001" as "+86 13800000001"; a number without a country code as it is. */
    public static String formatMobile(String mobile) {
        if (mobile == null) return "";
        String m = mobile.trim();
        return m.indexOf(' ') > 0 && !m.startsWith("+") ? "+" + m : m;
    }
}

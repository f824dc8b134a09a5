package app.ui;

import android.net.Uri;

import java.util.regex.Pattern;

/**
 * Host and port of the server addresses the app keeps, which come as URLs ("https://a.b:8443/x"), as
 * "host:port" or as a bare host.
 */
public class HostUtils {
    private static final Pattern IPV4 = Pattern.compile("^(\\d{1,3})(\\.\\d{1,3}){3}$");

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Uri parse(String address) {
        String a = address.trim();
        return Uri.parse(a.contains("://") ? a : "http://" + a);
    }

    /** The host of an address, "" when there is none. */
    public static String getHost(String address) {
        if (isEmpty(address)) {
            return "";
        }
        String host = parse(address).getHost();
        return host == null ? "" : host;
    }

    public static String extractHost(String address) {
        return getHost(address);
    }

    public static String extractDomain(String address) {
        return getHost(address);
    }

    /** The port of an address, -1 when it names none. */
    public static int getPort(String address) {
        return isEmpty(address) ? -1 : parse(address).getPort();
    }

    /** True when the address's host is an IPv4 literal. */
    public static boolean isIpAddress(String address) {
        return IPV4.matcher(getHost(address)).matches();
    }

    public static boolean isIp(String address) {
        return isIpAddress(address);
    }

    public static boolean isIpUrl(String address) {
        return isIpAddress(address);
    }

    /** A line for the diagnostics page: the address and its host and port. */
    public static String getServerInfo(String address) {
        return address + " (" + getHost(address) + ":" + getPort(address) + ")";
    }
}

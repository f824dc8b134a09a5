/*
 * Lists the network interfaces and takes the one named wlan0, in any letter case. It formats that
 * interface's hardware address bytes as two-digit hex joined by colons, and returns an empty
 * string when there is no such interface, no address or any exception.
 */
package app.ui;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/** The Wi-Fi interface's hardware address as "aa:bb:…", "" when the device does not tell. */
public final class MacAddressUtil {
    private MacAddressUtil() {
    }

    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) continue;
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder b = new StringBuilder();
                for (byte x : mac) {
                    if (b.length() > 0) b.append(':');
                    // Negative bytes print as unsigned, so -86 becomes "aa", and every byte gives
                    // exactly two digits.
                    b.append(String.format("%02x", x));
                }
                return b.toString();
            }
        } catch (Exception e) {
            // no interface list: no address
        }
        return "";
    }
}

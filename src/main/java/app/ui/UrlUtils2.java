/*
 * Removes the Expires and Signature parameters from a URL's query string and keeps the other
 * parameters in order.
 */
package app.ui;

public class UrlUtils2 {

    public static String stripSignature(String url) {
        String[] parts = url.split("\\?");
        // Example: a?x=1&Signature=s&y=2 gives a?x=1&y=2, while a?Expires=1 loses its question
        // mark and gives a.
        if (parts.length < 2) {
            return url;
        }

        String base = parts[0];
        String query = parts[1];

        String[] paramPairs = query.split("&");
        StringBuilder sb = new StringBuilder();

        for (String pair : paramPairs) {
            if (pair.startsWith("Expires=") || pair.startsWith("Signature=")) {
                continue; // 跳过签名参数
            }
            sb.append(pair).append("&");
        }

        // 去除最后的&
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
            return base + "?" + sb;
        }

        return base;
    }
}

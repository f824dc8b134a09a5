/*
 * Holds settings for filtering uploads: host, token, allowed and blocked file extensions, maximum
 * file size, timeout, and debug and scan flags, each exposed through plain getters and setters
 * that do no validation.
 */
package app.ui;

public class UploadFilterConfig {
    public String token;
    public String host;
    /**
     * Null unless setAllowedExtensions is called, since neither the constructor nor a default sets
     * it.
     */
    public String[] allowedExtensions;
    /**
     * Defaults to a fixed list of script and executable extensions; setBlockedExtensions replaces
     * the whole array rather than adding to it.
     */
    public String[] blockedExtensions = new String[]{"jsp", "php", "php2", "php3", "php4", "php5", "phps", "pht", "phtm", "phtml", "py", "pl", "elf", "lua", "sh", "js"};
    /**
     * 104857600 equals 100 × 1024 × 1024.
     */
    public long maxFileSize = 104857600;
    public int timeout = 6000;
    public boolean debugMode = false;
    public boolean scanEnabled = true; // 默认为true。

    public UploadFilterConfig(String host, String token) {
        this.host = host;
        this.token = token;
    }

    public void setBlockedExtensions(String[] blockedExtensions) {
        // Stores the caller's array reference itself, so later changes to that array show through
        // getBlockedExtensions.
        this.blockedExtensions = blockedExtensions;
    }

    public String[] getBlockedExtensions() {
        return blockedExtensions;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getToken() {
        return token;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public String getHost() {
        return host;
    }

    public String[] getAllowedExtensions() {
        return allowedExtensions;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isScanEnabled() {
        return scanEnabled;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setScanEnabled(boolean scanEnabled) {
        this.scanEnabled = scanEnabled;
    }

    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }
    public void setToken(String token) {
        this.token = token;
    }
    public void setAllowedExtensions(String[] allowedExtensions) {
        this.allowedExtensions = allowedExtensions;
    }

    public void setHost(String host) {
        this.host = host;
    }
}

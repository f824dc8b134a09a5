/*
 * Holds mutable settings for a loading indicator: an enabled and a visible flag, a level, a speed,
 * page index and count, a timeout, an error code, and three status texts. The text defaults are
 * Chinese for "loading...", "loaded successfully" and "failed to load". Every setter returns this,
 * so settings can be chained from either constructor or from createDefault. No setter or
 * constructor checks its argument, so null texts or a null speed are stored as given.
 */
package app.ui;

public class LoadingConfig {
    /**
     * Stays 0 unless the eleven-argument constructor or setErrorCode sets it.
     */
    public int errorCode = 0;
    public Speeds.Speed speed = Speeds.Speed.SPEED_TWO;
    public boolean enabled = true;
    public int level;
    /**
     * pageIndex, pageCount and timeoutMillis all start at -1 in a config built with the
     * no-argument constructor.
     */
    public int pageIndex = -1;
    public int pageCount = -1;
    public long timeoutMillis = -1;
    public boolean visible = true;
    public String loadingText = "加载中...";
    public String successText = "加载成功";
    public String failureText = "加载失败";

    /**
     * Matches the field initializers except that timeoutMillis is 1000 instead of -1; errorCode is
     * left at 0 because the ten-argument constructor is used.
     */
    public static LoadingConfig createDefault() {
        return new LoadingConfig(true, 0, Speeds.Speed.SPEED_TWO, -1, -1, 1000, true, "加载中...", "加载成功", "加载失败");
    }

    /**
     * Keeps every field initializer as declared, including timeoutMillis -1 and level 0.
     */
    public LoadingConfig() {

    }
    /**
     * Sets every field except errorCode, which keeps its initializer value 0.
     */
    public LoadingConfig(
            boolean enabled, int level, Speeds.Speed speed, int pageIndex, int pageCount, long timeoutMillis,
            boolean visible, String loadingText, String successText, String failureText
    ) {
        this.enabled = enabled;
        this.level = level;
        this.speed = speed;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.timeoutMillis = timeoutMillis;
        this.visible = visible;
        this.loadingText = loadingText;
        this.successText = successText;
        this.failureText = failureText;
    }

    /**
     * Same as the ten-argument constructor, except that it also sets errorCode.
     */
    public LoadingConfig(
            boolean enabled, int level, Speeds.Speed speed, int pageIndex, int pageCount, long timeoutMillis,
            boolean visible, String loadingText, String successText, String failureText, int errorCode
    ) {
        this.enabled = enabled;
        this.level = level;
        this.speed = speed;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.timeoutMillis = timeoutMillis;
        this.visible = visible;
        this.loadingText = loadingText;
        this.successText = successText;
        this.failureText = failureText;
        this.errorCode = errorCode;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Chaining example: new LoadingConfig().setLevel(2).setVisible(false) returns the same object
     * with both changes applied.
     */
    public LoadingConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public LoadingConfig setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public LoadingConfig setFailureText(String failureText) {
        this.failureText = failureText;
        return this;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getFailureText() {
        return failureText;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public Speeds.Speed getSpeed() {
        return speed;
    }

    public String getSuccessText() {
        return successText;
    }

    public LoadingConfig setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LoadingConfig setLevel(int level) {
        this.level = level;
        return this;
    }

    public LoadingConfig setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        return this;
    }

    public LoadingConfig setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public LoadingConfig setSpeed(Speeds.Speed speed) {
        this.speed = speed;
        return this;
    }

    public LoadingConfig setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public LoadingConfig setSuccessText(String successText) {
        this.successText = successText;
        return this;
    }

    public LoadingConfig setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }
}

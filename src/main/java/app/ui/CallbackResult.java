/*
 * Holds the result of a push callback: a command code, content, registration id, token, topic, SDK
 * version, package names and a response code, each exposed through plain getters and setters. It
 * also supplies a fixed type code and a helper that joins a list into one separator-delimited
 * string.
 */
package app.ui;

import com.heytap.msp.push.mode.BaseMode;

import java.util.List;

public class CallbackResult extends BaseMode {
    public static final String SEPARATOR = "&";
    public int command;
    public String content;
    public String miniProgramPkg;
    public String appPackage;
    public String registerId;
    /**
     * Starts at -2 until a caller sets a real response code, so an unset result can be told apart
     * from zero.
     */
    public int responseCode = -2;
    public String sdkVersion;
    public String topic;
    public String token;

    public int getCommand() {
        return this.command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTopic() {
        return this.topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getRegisterId() {
        return this.registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setMiniProgramPkg(String miniProgramPkg) {
        this.miniProgramPkg = miniProgramPkg;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public String getMiniProgramPkg() {
        return this.miniProgramPkg;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppPackage() {
        return this.appPackage;
    }

    @Override
    public int getType() {
        return 4105;
    }

    /**
     * Appends the separator after every element, including the last one: a list of "a" and "b"
     * gives "a&b&", and an empty list gives an empty string. Elements are rendered with
     * String.valueOf, so a null element becomes "null".
     */
    public static <T> String join(List<T> list) {
        StringBuilder builder = new StringBuilder();
        for (T t : list) {
            builder.append(t);
            builder.append(SEPARATOR);
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return "CallBackResult{, mRegisterID='" + this.registerId + "', mSdkVersion='" + this.sdkVersion + "', mCommand=" + this.command + "', mContent='" + this.content + "', mAppPackage=" + this.appPackage + "', mResponseCode=" + this.responseCode + ", miniProgramPkg=" + this.miniProgramPkg + "}";
    }
}

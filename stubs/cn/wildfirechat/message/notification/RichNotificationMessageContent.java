// Stand-in for the IM SDK (stubs/): a notification card with a title, lines of data and a link.
package cn.wildfirechat.message.notification;

import java.util.List;

public class RichNotificationMessageContent extends NotificationMessageContent {
    public static class Data {
        public String key;
        public String value;
        public String color;
    }

    public String title;
    public String desc;
    public String remark;
    public List<Data> datas;
    public String exName;
    public String exPortrait;
    public String exUrl;

    @Override
    protected String action() {
        return title == null ? "" : title;
    }
}

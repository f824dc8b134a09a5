// Stand-in for the IM SDK (stubs/): a channel (this server serves none).
package cn.wildfirechat.model;

public class ChannelInfo extends JsonParcel {
    public static final Creator<ChannelInfo> CREATOR = creator(ChannelInfo.class);

    public String channelId;
    public String name;
    public String portrait;
    public String owner;
    public String desc;
    public String extra;
    public long updateDt;
}

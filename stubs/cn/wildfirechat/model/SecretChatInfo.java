// Stand-in for the IM SDK (stubs/): a secret chat (this server serves none).
package cn.wildfirechat.model;

public class SecretChatInfo {
    public String targetId;
    public String userId;
    public int state;
    public int burnTime;
    public long createTime;
}

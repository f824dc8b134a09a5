// Stand-in for the IM SDK (stubs/): content that carries a file, kept at localPath and served at remoteUrl.
package cn.wildfirechat.message;

public abstract class MediaMessageContent extends MessageContent {
    public String localPath;
    public String remoteUrl;

    public MediaMessageContent() {
    }

    public MediaMessageContent(String localPath) {
        this.localPath = localPath;
    }
}

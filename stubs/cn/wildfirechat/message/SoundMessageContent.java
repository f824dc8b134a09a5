// Stand-in for the IM SDK (stubs/): a voice message of some seconds.
package cn.wildfirechat.message;

public class SoundMessageContent extends MediaMessageContent {
    public int duration;

    public SoundMessageContent() {
    }

    public SoundMessageContent(String localPath) {
        super(localPath);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public String digest(Message message) {
        return "[Voice]";
    }
}

package app.ui;

import cn.wildfirechat.message.Message;

/**
 * A message as the chat screen shows it, with the state of its download, upload and playback.
 */
public class UiMessage {
    public Message message;
    public int progress;
    public boolean downloading;
    public boolean playing;
    public boolean played;
    public boolean statusChanged;
    public boolean highlighted;

    public UiMessage(Message message) {
        this.message = message;
    }
}

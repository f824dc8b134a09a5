// Stand-in for the IM SDK (stubs/): told when a sticker has been downloaded.
package app.ui;

import cn.wildfirechat.message.Message;

public interface StickerListener {
    void onStickerDownloaded(Message message, String localPath);
}

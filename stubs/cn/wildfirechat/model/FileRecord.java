// Stand-in for the IM SDK (stubs/): a file sent in a conversation, as file search finds it.
package cn.wildfirechat.model;

import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.Message;

public class FileRecord extends JsonParcel {
    public static final Creator<FileRecord> CREATOR = creator(FileRecord.class);

    public Conversation conversation;
    public long messageUid;
    public String userId;
    public String name;
    public String url;
    public int size;
    public int downloadCount;
    public long timestamp;

    public static FileRecord of(Message m) {
        FileMessageContent f = (FileMessageContent) m.content;
        FileRecord r = new FileRecord();
        r.conversation = m.conversation;
        r.messageUid = m.messageUid;
        r.userId = m.sender;
        r.name = f.name;
        r.url = f.remoteUrl;
        r.size = f.size;
        r.timestamp = m.serverTime;
        return r;
    }
}

// Stand-in for the IM SDK (stubs/): a file; its name is what file search matches.
package cn.wildfirechat.message;

public class FileMessageContent extends MediaMessageContent {
    public String name;
    public int size;

    public FileMessageContent() {
    }

    public FileMessageContent(String localPath) {
        super(localPath);
        java.io.File f = new java.io.File(localPath);
        name = f.getName();
        size = (int) f.length();
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    @Override
    public String digest(Message message) {
        return "[File] " + name;
    }

    @Override
    public String searchableContent() {
        return name;
    }
}

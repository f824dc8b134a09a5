// Stand-in for the IM SDK (stubs/): a link with title and description.
package cn.wildfirechat.message;

public class LinkMessageContent extends MessageContent {
    public String title;
    public String contentDigest;
    public String url;
    public String thumbnailUrl;

    public LinkMessageContent() {
    }

    public LinkMessageContent(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getContentDigest() {
        return contentDigest;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String digest(Message message) {
        return "[Link] " + title;
    }

    @Override
    public String searchableContent() {
        return title;
    }
}

// Stand-in for the IM SDK (stubs/): articles pushed by a channel.
package cn.wildfirechat.message;

/**
 * toLinks turns the top article, then each sub-article in order, into link messages; the digest is
 * the top article's title, or empty without one.
 */
public class ArticlesMessageContent extends MessageContent {
    public static class Article {
        public String articleId;
        public String cover;
        public String title;
        public String digest;
        public String url;
        public boolean readReport;

        LinkMessageContent toLink() {
            LinkMessageContent l = new LinkMessageContent(title, url);
            l.contentDigest = digest;
            l.thumbnailUrl = cover;
            return l;
        }
    }

    public Article topArticle;
    public java.util.ArrayList<Article> subArticles;

    /** Each article as a link message. */
    public java.util.List<LinkMessageContent> toLinks() {
        java.util.List<LinkMessageContent> links = new java.util.ArrayList<>();
        if (topArticle != null) {
            links.add(topArticle.toLink());
        }
        if (subArticles != null) {
            for (Article a : subArticles) {
                links.add(a.toLink());
            }
        }
        return links;
    }

    @Override
    public String digest(Message message) {
        return topArticle == null ? "" : topArticle.title;
    }
}

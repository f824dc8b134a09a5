// Stand-in for the IM SDK (stubs/): articles pushed by a channel.
package cn.wildfirechat.message;

public class ArticlesMessageContent extends MessageContent {
    public static class Article {
        public String articleId;
        public String cover;
        public String title;
        public String digest;
        public String url;
        public boolean readReport;
    }

    public Article topArticle;
    public java.util.List<Article> subArticles;

    @Override
    public String digest(Message message) {
        return topArticle == null ? "" : topArticle.title;
    }
}

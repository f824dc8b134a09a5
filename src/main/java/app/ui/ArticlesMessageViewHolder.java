/*
 * Fills a chat row for an articles message: the top article's cover and title go into one of two
 * header layouts, each sub-article is inflated as its own row beneath, and tapping a header or a
 * row opens that article in the in-app web view. prepare must run before any click, since onClick
 * reads the message that prepare stores.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.wildfirechat.message.ArticlesMessageContent;

import com.bumptech.glide.Glide;
import com.prilara.im.kit.AppWebViewAct;
import com.prilara.im.kit.R;
import com.prilara.im.kit.conversation.ConversationFragment;

import java.util.ArrayList;

import annotation.MessageContentType;

@annotation.ViewHolderType
@MessageContentType(ArticlesMessageContent.class)
public class ArticlesMessageViewHolder extends MessageContentViewHolder {
   public ImageView singleArticleCoverImage;
   public LinearLayout singleArticleLayout;
   public TextView singleArticleTitle;
   public ImageView multiArticleCoverImage;
   public RelativeLayout multiArticleLayout;
   public TextView multiArticleTitle;
   public LinearLayout articlesContainer;
   /**
    * Set by prepare and read by onClick to reach the top article.
    */
   public ArticlesMessageContent message;

   public ArticlesMessageViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
      super(fragment, adapter, itemView);
      this.bindViews(itemView);
      this.bindWidgetEvents(itemView);
   }

   private void bindViews(View view) {
      this.singleArticleLayout = (LinearLayout)view.findViewById(R.id.single_article_layout);
      this.singleArticleCoverImage = (ImageView)view.findViewById(R.id.single_article_cover);
      this.singleArticleTitle = (TextView)view.findViewById(R.id.single_article_title);
      this.multiArticleLayout = (RelativeLayout)view.findViewById(R.id.multi_article_layout);
      this.multiArticleCoverImage = (ImageView)view.findViewById(R.id.multi_article_cover);
      this.multiArticleTitle = (TextView)view.findViewById(R.id.multi_article_title);
      this.articlesContainer = (LinearLayout)view.findViewById(R.id.articles_container);
   }

   @Override
   public void prepare(UiMessage uiMessage, int position) {
      super.prepare(uiMessage, position);
      // Stores the content so that header clicks can reach the top article later.
      ArrayList<ArticlesMessageContent.Article> subArticles = (this.message = (ArticlesMessageContent)uiMessage.message.content).subArticles;
      // the top article is shown in the large layout when there are sub-articles
      if (subArticles != null && subArticles.size() > 0) {
         // 0 is VISIBLE and 8 is GONE, so exactly one header layout is shown and the hidden one
         // takes no space.
         this.multiArticleLayout.setVisibility(0);
         this.singleArticleLayout.setVisibility(8);
         Glide.with(this.fragment).load(this.message.topArticle.cover).into(this.multiArticleCoverImage);
         this.multiArticleTitle.setText(this.message.topArticle.title);
      } else {
         this.multiArticleLayout.setVisibility(8);
         this.singleArticleLayout.setVisibility(0);
         Glide.with(this.fragment).load(this.message.topArticle.cover).into(this.singleArticleCoverImage);
         this.singleArticleTitle.setText(this.message.topArticle.title);
      }

      // Holders are reused across messages, so rows left from the previous binding are cleared
      // before new ones are added.
      this.articlesContainer.removeAllViews();
      if (this.message.subArticles != null) {
         for(int index = 0; index < this.message.subArticles.size(); ++index) {
            ArticlesMessageContent.Article article = this.message.subArticles.get(index);
            boolean isLast;
            // Example: three sub-articles add article, divider, article, divider, article, five
            // children in all, with no trailing divider.
            if (index == this.message.subArticles.size() - 1) {
               isLast = true;
            } else {
               isLast = false;
            }

            this.bindArticle(article, isLast);
         }
      }

   }

   private void bindWidgetEvents(View view) {
      // Both headers share one handler, which always opens the top article.
      view.findViewById(R.id.single_article_layout).setOnClickListener(this::onClick);
      view.findViewById(R.id.multi_article_layout).setOnClickListener(this::onClick);
   }

   public final void bindArticle(ArticlesMessageContent.Article article, boolean isLast) {
      // Inflated with a null root, so the item's own layout_ attributes are not applied and
      // addView gives it the container's default params.
      View articleView = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.article_item, null, false);
      TextView title = (TextView)articleView.findViewById(R.id.article_title);
      title.setText(article.title);
      ImageView cover = (ImageView)articleView.findViewById(R.id.article_cover);
      Glide.with(this.fragment).load(article.cover).into(cover);
      // Each row's listener captures its own article, so a click opens that row's item rather than
      // the top one.
      articleView.setOnClickListener(clicked -> this.onArticleClick(article, clicked));
      this.articlesContainer.addView(articleView);
      if (!isLast) {
         View divider = new View(this.fragment.getContext());
         divider.setBackgroundResource(R.color.divider);
         // -1 is MATCH_PARENT; the divider is one pixel high across the full width.
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 1);
         this.articlesContainer.addView(divider, params);
      }

   }

   public final void onArticleClick(ArticlesMessageContent.Article article, View view) {
      this.openArticle(article);
   }

   public final void openArticle(ArticlesMessageContent.Article article) {
      // Passes title, the same field shown as the title, together with url.
      AppWebViewAct.open(this.fragment.getContext(), article.title, article.url);
   }

   public void onClick(View v) {
      this.openArticle(this.message.topArticle);
   }
}

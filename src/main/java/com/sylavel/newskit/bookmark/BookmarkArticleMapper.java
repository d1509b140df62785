/*
 * Turns a stored article's metadata into frame parameters for a bookmarked-article frame. map sets
 * fixed flags and the article id. It then adds a styled title and a top-aligned cover image when
 * the metadata has them. The date line is set for every article, and a label only when an article
 * type key is present. Wording and label styling come from the injected
 * BookmarkArticleTextProvider, while the title and date styles are built here.
 */
package com.sylavel.newskit.bookmark;

import com.news.screens.models.Image;
import com.news.screens.models.base.FrameParams;
import com.news.screens.models.styles.Padding;
import com.news.screens.models.styles.Text;
import com.news.screens.models.styles.TextStyle;
import com.news.screens.ui.NCImageView;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.api.model.BookmarkedArticleFrameParams;
import com.sylavel.newskit.ui.article.StoredArticleMetadata;
import com.sylavel.newskit.ui.collection.BookmarkManager;

import timber.log.Timber;

public class BookmarkArticleMapper implements MetadataFrameMapper {
    protected final NKAppConfig appConfig;
    protected final BookmarkArticleTextProvider textProvider;

    public BookmarkArticleMapper(NKAppConfig appConfig, BookmarkArticleTextProvider textProvider) {
        this.appConfig = appConfig;
        this.textProvider = textProvider;
    }

    /**
     * Builds a new TextStyle on each call, so a frame that changes its date style leaves other
     * frames unchanged. It differs from the title style only in size, 16 against 18, and in text
     * colour.
     */
    public TextStyle getDateTextStyle() {
        TextStyle textStyle = new TextStyle();
        textStyle.setFontName("Roboto-Black");
        textStyle.setFontSize(16);
        textStyle.setTextColor("#AA000000");
        textStyle.setBackgroundColor("#FFFFFF");
        return textStyle;
    }

    public TextStyle getTitleTextStyle() {
        TextStyle textStyle = new TextStyle();
        textStyle.setFontName("Roboto-Black");
        textStyle.setFontSize(18);
        textStyle.setTextColor("#000000");
        textStyle.setBackgroundColor("#FFFFFF");
        return textStyle;
    }

    @Override
    public FrameParams map(StoredArticleMetadata metadata) {
        BookmarkedArticleFrameParams params = new BookmarkedArticleFrameParams();

        // The frame type constant from BookmarkManager marks these params as a bookmarked-article
        // frame, and every mapped frame is set to show its bookmark control.
        params.setType(BookmarkManager.BOOKMARKED_ARTICLE_FRAME_TYPE);
        params.setPortraitLayoutID("");

        params.setArticleId(metadata.getId());
        params.setShowBookmark(true);

        String title = metadata.getTitle();
        // A null title leaves the title unset and only logs a warning, so the frame is still
        // built; a null thumbnail below is handled the same way.
        if (title != null) {
            Text titleText = new Text();
            titleText.setText(title);
            titleText.setTextStyle(getTitleTextStyle());
            params.setTitle(titleText);
        } else {
            Timber.w("createBookmarkedFrameFromMetadata called with a null title, skipping setTitle.");
        }

        String thumbnailUrl = metadata.getThumbnailUrl();
        if (thumbnailUrl != null) {
            Image image = new Image();
            image.setUrl(thumbnailUrl);
            image.setVerticalAlignment(NCImageView.VerticalAlignment.TOP);
            image.setFillMode(NCImageView.FillMode.COVER);
            params.setImage(image);
        } else {
            Timber.w("createBookmarkedFrameFromMetadata called with a null image, skipping setImage.");
        }

        params.setShareUrl(metadata.getShareUrl());

        // The date line is set for every metadata, whatever fields are null, so
        // provideDateAndAuthor has to cope with partial metadata.
        Text additionalText = new Text(textProvider.provideDateAndAuthor(metadata));
        additionalText.setTextStyle(getDateTextStyle());
        params.setDate(additionalText);

        String articleTypeKey = metadata.getArticleTypeKey();
        // The label and the stored type key go together: with no key, neither is set and the
        // provider's two label methods are not called.
        if (articleTypeKey != null) {
            Text labelText = new Text(textProvider.provideLabelText(metadata));
            labelText.setTextStyle(textProvider.provideLabelTextStyle(metadata));
            labelText.setTextInset(new Padding(6, 2, 6, 2));
            labelText.setSelectable(false);
            params.setLabel(labelText);
            params.setArticleTypeKey(articleTypeKey);
        } else {
            Timber.w("createBookmarkedFrameFromMetadata called with a null articleTypeKey, skipping setImage.");
        }

        params.setIgnoreContainerMargin(true);
        return params;
    }

    /**
     * Supplies the text that map cannot build itself. map calls provideDateAndAuthor once per
     * article, and calls the two label methods only for articles with a type key.
     */
    public interface BookmarkArticleTextProvider {
        String provideDateAndAuthor(StoredArticleMetadata metadata);

        String provideLabelText(StoredArticleMetadata metadata);

        TextStyle provideLabelTextStyle(StoredArticleMetadata metadata);
    }
}

/*
 * Turns stored article metadata into frame params for a PDF bookmark frame, copying each non-null
 * metadata field into the matching params field and leaving null ones unset. The type is set to
 * "pdfbookmark" in every case. The title and date are wrapped in left-aligned Text objects whose
 * styles come from two protected methods that a subclass can override.
 */
package com.sylavel.newskit.bookmark;

import com.annimon.stream.Optional;
import com.news.screens.models.Image;
import com.news.screens.models.base.FrameParams;
import com.news.screens.models.styles.Padding;
import com.news.screens.models.styles.Text;
import com.news.screens.models.styles.TextAlignment;
import com.news.screens.models.styles.TextStyle;
import com.news.screens.ui.NCImageView;
import com.sylavel.newskit.data.api.model.PdfBookmarkFrameParams;
import com.sylavel.newskit.ui.article.StoredArticleMetadata;

public class PdfBookmarkMapper implements MetadataFrameMapper {

    @Override
    public FrameParams map(final StoredArticleMetadata metadata) {

        final PdfBookmarkFrameParams newParams = new PdfBookmarkFrameParams();
        Optional.ofNullable(metadata.getId()).ifPresent(newParams::setIssueId);
        Optional.ofNullable(metadata.getShareUrl()).ifPresent(newParams::setDownloadUrl);
        // The thumbnail image is set to cover its bounds at a height of 300.
        Optional.ofNullable(metadata.getThumbnailUrl()).ifPresent(thumbnailUrl -> {
            final Image thumbnail = new Image(thumbnailUrl);
            thumbnail.setFillMode(NCImageView.FillMode.COVER);
            thumbnail.setHeight(300);
            newParams.setThumbnail(thumbnail);
        });

        Optional.ofNullable(metadata.getTitle()).ifPresent(title -> setTitle(newParams, title));
        Optional.ofNullable(metadata.getUpdatedAt()).ifPresent(updatedAt -> setDate(newParams, updatedAt));
        newParams.setType("pdfbookmark");

        return newParams;
    }

    private void setTitle(PdfBookmarkFrameParams newParams, String value) {
        final Text title = new Text(value);
        title.setTextAlignment(TextAlignment.Left);
        title.setTextStyle(getTitleTextStyle());
        newParams.setTitle(title);
    }

    private void setDate(PdfBookmarkFrameParams newParams, String value) {
        final Text date = new Text(value);
        date.setTextAlignment(TextAlignment.Left);
        // Only the date gets an inset; setTitle sets none for the title.
        date.setTextInset(new Padding(0, 8, 0, 16));
        date.setTextStyle(getDateTextStyle());
        newParams.setDate(date);
    }

    /**
     * Builds a fresh TextStyle on every call, so each Text gets its own style object.
     */
    protected TextStyle getDateTextStyle() {
        final TextStyle dateStyle = new TextStyle();
        dateStyle.setFontName("Roboto-Black");
        dateStyle.setFontSize(17);
        dateStyle.setTextColor("#0c0c0c");
        return dateStyle;
    }

    protected TextStyle getTitleTextStyle() {
        final TextStyle title = new TextStyle();
        title.setFontName("Roboto-Black");
        title.setFontSize(24);
        title.setTextColor("#000000");
        return title;
    }

}

/*
 * Variant of the PDF frame that covers an issue with a "disabled" overlay until the bookmark
 * manager reports it as stored. Factory builds the frame for the "pdfbookmark" type key; its own
 * view type makes ViewHolderFactory inflate pdf_bookmark_frame, and ViewHolder extends the PDF
 * holder by toggling the overlay on bind and on the cache add and delete callbacks.
 */
package com.sylavel.newskit.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Optional;
import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameFactory;
import com.sylavel.newskit.NewsKitApplication;
import com.sylavel.newskit.data.api.model.PDFFrameParams;
import com.sylavel.newskit.data.api.model.PdfBookmarkFrameParams;

public class PdfBookmarkFrame extends PDFFrame {

    private static final String VIEW_TYPE_BOOKMARKED_PDF = "PdfBookmarkFrame" + ".VIEW_TYPE_BOOKMARKED_PDF";

    /**
     * Private, so frames are built only through Factory; injection casts the application context
     * to NewsKitApplication and fails with ClassCastException for any other application class.
     */
    private PdfBookmarkFrame(@NonNull Context context, @NonNull PdfBookmarkFrameParams params) {
        super(context, params);
        ((NewsKitApplication) context.getApplicationContext()).getNewsKitComponent().inject(this);
    }

    @NonNull
    @Override
    public String getViewType() {
        return VIEW_TYPE_BOOKMARKED_PDF;
    }

    public static class ViewHolder extends PDFFrame.ViewHolder {
        /**
         * May be null when the layout lacks this id, so every use goes through Optional.
         */
        @Nullable
        protected View disabled;

        protected ViewHolder(@NonNull View itemView) {
            super(itemView);
            disabled = itemView.findViewById(com.sylavel.newskit.R.id.disabled);
        }

        /**
         * For an issue id the manager reports as stored the overlay becomes GONE; otherwise it
         * stays VISIBLE.
         */
        private void applyBookmarkVisibility(View view, String issueId) {
            if (getBookmarkManager().isStored(issueId)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }

        private void bindBookmarkVisibility(PDFFrameParams params, View disabled) {
            // Reset to visible first because a recycled holder may still carry the previous
            // issue's state; with a null issue id it stays visible.
            disabled.setVisibility(View.VISIBLE);
            Optional.ofNullable(params.getIssueId()).ifPresent((issueId) -> applyBookmarkVisibility(disabled, issueId));
        }

        @Override
        protected void onAddToCache() {
            super.onAddToCache();
            // Once the issue is added to the cache the overlay is hidden without waiting for the
            // next bind.
            Optional.ofNullable(disabled).ifPresent((view) -> view.setVisibility(View.GONE));
        }

        @Override
        protected void onDeleteFromCache(@NonNull PDFFrameParams params) {
            super.onDeleteFromCache(params);
            Optional.ofNullable(disabled).ifPresent((view) -> view.setVisibility(View.VISIBLE));
        }

        @Override
        public void bind(@NonNull PDFFrame frame) {
            super.bind(frame);
            PDFFrameParams params = frame.getParams();
            Optional.ofNullable(disabled).ifPresent((view) -> bindBookmarkVisibility(params, view));
        }
    }

    /**
     * Reuses the PDF holder factory, changing only the view types it answers to and the inflated
     * layout.
     */
    public static class ViewHolderFactory extends PDFFrame.ViewHolderFactory {

        @NonNull
        @Override
        public String[] getViewTypes() {
            return new String[]{VIEW_TYPE_BOOKMARKED_PDF};
        }

        @NonNull
        @Override
        public PdfBookmarkFrame.ViewHolder makeViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent, @Nullable String viewType) {
            return new PdfBookmarkFrame.ViewHolder(layoutInflater.inflate(com.sylavel.newskit.R.layout.pdf_bookmark_frame, parent, false));
        }
    }

    public static class Factory implements FrameFactory<PdfBookmarkFrameParams> {

        @NonNull
        @Override
        public Class<PdfBookmarkFrameParams> paramClass() {
            return PdfBookmarkFrameParams.class;
        }

        @NonNull
        @Override
        public Frame make(@NonNull Context context, @NonNull PdfBookmarkFrameParams params) {
            return new PdfBookmarkFrame(context, params);
        }

        @NonNull
        @Override
        public String typeKey() {
            return "pdfbookmark";
        }
    }

}

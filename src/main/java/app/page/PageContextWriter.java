package app.page;

import android.net.Uri;

/** Setters for fields of the current view's context. */
public interface PageContextWriter {
    /** Sets the view id. */
    void setViewId(String viewId);

    /** Sets the title of the view. */
    void setTitle(String title);

    /** Sets the referrer of the current view. */
    void setReferrer(Uri referrer);

    /** Sets current URL of the view. */
    void setUrl(Uri url);
}

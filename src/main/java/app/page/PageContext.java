package app.page;

import com.welredor.android.event.api.model.ClientInfo;

/**
 * Provides information about the current view.
 */
public interface PageContext {
    /** View ID for current view. */
    String viewId();

    /** Client information for the current view. */
    ClientInfo clientInfo();

    /** Domain of the current view. */
    String domain();

    /**
     * Title of the view.
     * @return Title of the view.
     */
    String title();

    /**
     * View referrer, if any.
     * @return Referrer for the view.
     */
    String referrer();

    /**
     * View's current URL.
     */
    String url();
}

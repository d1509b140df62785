/*
 * Callbacks an analytics sink can use when it sends or logs an event.
 */
package analytics;

import com.obleno.common.analytics.AnalyticsEvent;

public interface AnalyticsListener {
    void onSend();

    void onLog(AnalyticsEvent event);
}

/*
 * An analytics collector whose add and remove take an AnalyticsListener, plus log to record one
 * event and send to flush.
 */
package analytics;

import com.obleno.common.analytics.AnalyticsCollector;
import com.obleno.common.analytics.AnalyticsEvent;

public interface AnalyticsSink extends AnalyticsCollector {
    @Override
    void add(AnalyticsListener listener);

    @Override
    void remove(AnalyticsListener listener);

    void log(AnalyticsEvent event);

    void send();
}

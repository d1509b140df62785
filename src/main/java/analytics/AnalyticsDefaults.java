/*
 * Builds a fresh map of default analytics parameters with one entry, appState, set to fg or bg
 * from the shared AppState singleton at call time.
 */
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import appstate.AppState;

public abstract class AnalyticsDefaults {
    public static final Map<String, Object> defaultAnalyticsParams() {
        Map<String, Object> defaultParams = new LinkedHashMap<>();
        final String fgState = "fg";
        final String bgState = "bg";
        String appState;
        appState = AppState.INSTANCE.isInForeground() ? fgState : bgState;
        defaultParams.put("appState", appState);
        return defaultParams;
    }
}

package internal.core.base.debug;

import android.util.Log;

public final class DebugLog {
    private static final String TAG = "OblenoSDK";

    private DebugLog() {
    }

    public static void logRequest(String url) {
        Log.d(TAG, "request " + url);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}

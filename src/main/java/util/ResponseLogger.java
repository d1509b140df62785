package util;

import android.util.Log;

import retrofit2.Response;

/** Logs a failed service-layer response. */
public final class ResponseLogger {
    private ResponseLogger() {
    }

    public static void log(Response<?> response) {
        Log.w("Serendipity", "HTTP " + response.code() + " " + response.raw().request().url());
    }
}

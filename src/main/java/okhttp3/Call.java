/*
 * Interface for one HTTP call that can run synchronously or be enqueued, cancelled or cloned;
 * Factory creates calls.
 */
package okhttp3;

import java.io.IOException;

import okio.Timeout;

public interface Call extends Cloneable {
    Request request();

    Response execute() throws IOException;

    void enqueue(Callback callback);

    void cancel();

    boolean isExecuted();

    boolean isCanceled();

    Call clone();

    Timeout timeout();

    interface Factory {
        Call newCall(Request request);
    }
}

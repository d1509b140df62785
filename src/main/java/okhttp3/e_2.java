package okhttp3;

import java.io.IOException;

import okio.Timeout;

/**
 * Declares one call that can be run synchronously, enqueued, cancelled, cloned or given a timeout.
 */
public interface e_2 extends Cloneable {
    Request request();

    Response execute() throws IOException;

    void enqueue(Callback callback);

    void cancel();

    boolean isExecuted();

    boolean isCanceled();

    e_2 clone();

    Timeout timeout();

    interface a_2 {
        e_2 newCall(Request request);
    }
}

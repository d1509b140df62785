package app.tracking2;

import android.os.Trace;

/** Ends the trace section of the task running on this thread. */
public final class TaskTracker {
    public static void stopTask() {
        Trace.endSection();
    }
}

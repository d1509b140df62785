package app.tracking2;

import java.io.Closeable;

/**
 * Closeable that stops the current task when closed.
 */
public final class TaskCloser implements Closeable {
    /** Shared instance. */
    public static final TaskCloser INSTANCE = new TaskCloser();

    /**
     * Holds no state; each close calls the static TaskTracker.stopTask.
     */
    @Override
    public void close() {
        // Stop task.
        TaskTracker.stopTask();
    }
}

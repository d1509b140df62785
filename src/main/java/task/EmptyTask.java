/*
 * A task that clears the shared payload in the background and returns null; its listener is still
 * notified.
 */
package task;

public class EmptyTask extends BaseTask {
    public EmptyTask(TaskCallbacks callbacks) {
        super(callbacks);
    }

    @Override
    public String doInBackground(Object... objects) {
        callbacks.setPayload(null);
        return null;
    }
}

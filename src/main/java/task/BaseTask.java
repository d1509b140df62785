/*
 * AsyncTask base whose background step yields a String. On completion, onPostExecute calls
 * notifyResult, which tells the listener, such as TaskQueue, that the task is done. Subclasses
 * supply doInBackground and may extend notifyResult.
 */
package task;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class BaseTask extends AsyncTask<Object, Void, String> {
    public TaskListener listener;
    public final TaskCallbacks callbacks;

    public BaseTask(final TaskCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    /**
     * The result is ignored here; with no listener set, no one is told.
     */
    public void notifyResult(String result) {
        if (listener != null) {
            listener.onTaskDone(this);
        }
    }

    @Override
    public void onPostExecute(String result) {
        notifyResult(result);
    }

    public void executeOn(ThreadPoolExecutor executorService) {
        executeOnExecutor(executorService);
    }

    public interface TaskListener {
        void onTaskDone(BaseTask task);
    }

    public interface TaskCallbacks {
        JSONObject getPayload();

        void setPayload(JSONObject payload);
    }
}

/*
 * Runs BaseTask instances one after another on a single-thread executor. enqueue registers the
 * queue as listener and starts the task if idle, and onTaskDone starts the next pending one. For
 * example, if A and then B are enqueued, A runs, B waits, and B starts when A reports done.
 */
package task;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue implements BaseTask.TaskListener {
    public final ArrayDeque<BaseTask> pending = new ArrayDeque<>();
    public BaseTask current = null;
    public final BlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<>();
    public final ThreadPoolExecutor executorService = new ThreadPoolExecutor(
            1,
            1,
            1,
            TimeUnit.SECONDS,
            blockingQueue
    );

    public final void runNext() {
        current = pending.poll();
        if (current != null) {
            current.executeOn(executorService);
        }
    }

    public void enqueue(BaseTask task) {
        task.setListener(this);
        pending.add(task);
        // current stays set until onTaskDone, so a task enqueued while another runs only waits in
        // pending.
        if (current == null) {
            runNext();
        }
    }

    @Override
    public void onTaskDone(BaseTask task) {
        current = null;
        runNext();
    }
}

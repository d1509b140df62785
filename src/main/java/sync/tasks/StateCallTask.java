/*
 * Runs the job's own sync on the calling thread and returns its result unchanged.
 */
package sync.tasks;

import api.ProcessJob;

import java.util.concurrent.Callable;

public final class StateCallTask implements Callable<Boolean> {
    public final ProcessJob mState;

    public StateCallTask(ProcessJob state) {
        mState = state;
    }

    @Override
    public Boolean call() {
        return mState.sync();
    }
}

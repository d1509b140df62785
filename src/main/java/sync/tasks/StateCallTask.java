package sync.tasks;

import api.SharedContext;

import java.util.concurrent.Callable;

/**
 * Runs mState.sync() as a Callable and returns its result unchanged.
 */
public final class StateCallTask implements Callable<Boolean> {
    public final SharedContext mState;

    public StateCallTask(SharedContext state) {
        mState = state;
    }

    @Override
    public Boolean call() {
        return mState.sync();
    }
}

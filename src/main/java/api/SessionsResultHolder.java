package api;

import java.util.ArrayList;

import listener.Listener;

import storage.DatabaseSetup;
import storage.SyncLocks;

/** Once the sessions went through, drops the uploaded state records. */
public final class SessionsResultHolder implements Listener {
    public final ProcessJob owner;
    public final ArrayList<?> sessions;
    public final ArrayList<?> states;

    public SessionsResultHolder(ProcessJob owner, ArrayList<?> sessions, ArrayList<?> states) {
        this.owner = owner;
        this.sessions = sessions;
        this.states = states;
    }

    @Override
    public void onSuccess() {
        synchronized (SyncLocks.stateLock) {
            DatabaseSetup.deleteKind(owner.context, "state");
        }
    }

    @Override
    public void onFailed() {
    }
}

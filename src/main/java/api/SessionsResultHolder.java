package api;

import com.google.gson.JsonParser;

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
            for (DatabaseSetup.Row row : DatabaseSetup.list(owner.context, "state", -1)) {
                if (states.contains(JsonParser.parseString(row.body))) {
                    DatabaseSetup.delete(owner.context, "state", row.key);
                }
            }
        }
    }

    @Override
    public void onFailed() {
    }
}

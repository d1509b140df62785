package storage;

import android.content.Context;

import com.google.gson.Gson;
import com.norrilor.serendipity.internal.application.model.ContainerSession;

import java.util.ArrayList;

/** Activity starts and stops waiting to be paired into sessions. */
public final class SessionRecorder {
    static final String KIND = "session";
    public final Context context;

    public SessionRecorder(Context context) {
        this.context = context;
    }

    public void record(ContainerSession session) {
        DatabaseSetup.put(context, KIND, session.getSessionId(), new Gson().toJson(session), session.getTimestamp(), 0);
    }

    public ArrayList<ContainerSession> loadAll() {
        ArrayList<ContainerSession> sessions = new ArrayList<>();
        for (DatabaseSetup.Row row : DatabaseSetup.list(context, KIND, -1)) {
            sessions.add(new Gson().fromJson(row.body, ContainerSession.class));
        }
        return sessions;
    }
}

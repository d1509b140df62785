package storage;

import android.content.Context;

import com.google.gson.JsonParser;

import java.util.ArrayList;

/** App state records sent along with the sessions. */
public final class SessionStore {
    public final Context context;

    public SessionStore(Context context) {
        this.context = context;
    }

    public ArrayList<Object> loadStates() {
        ArrayList<Object> states = new ArrayList<>();
        for (DatabaseSetup.Row row : DatabaseSetup.list(context, "state", -1)) {
            states.add(JsonParser.parseString(row.body));
        }
        return states;
    }
}

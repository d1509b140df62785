package storage;

import android.content.Context;

import com.google.gson.Gson;
import com.norrilor.serendipity.internal.storage.model.JourneyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Journey events (entries and exits of places and geofences) waiting for the journeys upload. */
public final class DwellStore {
    private static final String KIND = "journey";
    public final Context context;

    public DwellStore(Context context) {
        this.context = context;
    }

    public void save(List<JourneyEvent> events) {
        for (JourneyEvent event : events) {
            DatabaseSetup.put(context, KIND, UUID.randomUUID().toString(), new Gson().toJson(event), event.getTimestamp(), 0);
        }
    }

    public ArrayList<JourneyEvent> loadJourneys() {
        ArrayList<JourneyEvent> events = new ArrayList<>();
        for (DatabaseSetup.Row row : DatabaseSetup.list(context, KIND, 0)) {
            events.add(new Gson().fromJson(row.body, JourneyEvent.class));
        }
        return events;
    }

    /** Uploaded events are dropped; the others stay for the next upload. */
    public void setUploaded(List<?> items, boolean uploaded) {
        if (!uploaded) {
            return;
        }
        Gson gson = new Gson();
        List<String> sent = new ArrayList<>();
        for (Object item : items) {
            sent.add(gson.toJson(item));
        }
        for (DatabaseSetup.Row row : DatabaseSetup.list(context, KIND, 0)) {
            if (sent.contains(row.body)) {
                DatabaseSetup.delete(context, KIND, row.key);
            }
        }
    }
}

package storage;

import android.content.Context;

import com.google.gson.Gson;
import com.norrilor.serendipity.internal.servicelayer.serialisable.analytics.APIError;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** API error records waiting for the analytics upload. */
public final class AnalyticsStore {
    private static final String KIND = "analytics";
    public final Context context;

    public AnalyticsStore(Context context) {
        this.context = context;
    }

    public void save(int epochSeconds, String record) {
        DatabaseSetup.put(context, KIND, UUID.randomUUID().toString(), record, epochSeconds, 0);
    }

    public ArrayList<APIError> loadAnalytics() {
        ArrayList<APIError> records = new ArrayList<>();
        for (DatabaseSetup.Row row : DatabaseSetup.list(context, KIND, 0)) {
            records.add(new Gson().fromJson(row.body, APIError.class));
        }
        return records;
    }

    /** Drops the records that were uploaded: those with the same endpoint, code and time. */
    public void delete(List<APIError> uploaded) {
        Gson gson = new Gson();
        for (DatabaseSetup.Row row : DatabaseSetup.list(context, KIND, -1)) {
            if (containsRecord(uploaded, gson.fromJson(row.body, APIError.class))) {
                DatabaseSetup.delete(context, KIND, row.key);
            }
        }
    }

    private static boolean containsRecord(List<APIError> records, APIError record) {
        for (APIError each : records) {
            if (each.getCode() == record.getCode() && each.getEndpoint().equals(record.getEndpoint())
                    && each.getTimestamp().equals(record.getTimestamp())) {
                return true;
            }
        }
        return false;
    }
}

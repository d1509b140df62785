package storage;

import android.content.Context;
import android.location.Location;

import com.google.gson.Gson;
import com.norrilor.serendipity.internal.modules.location.model.ContainerLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Location samples, the input of home and place clustering. */
public final class ContainerLocationDao {
    static final String KIND = "location";
    public final Context context;

    public ContainerLocationDao(Context context) {
        this.context = context;
    }

    /** Stores the new samples and returns how many were taken within the last hour. */
    public long countRecentLocations(List<?> locations, long now, long offset) {
        Gson gson = new Gson();
        for (Object each : locations) {
            Location location = (Location) each;
            ContainerLocation sample = new ContainerLocation(location.getLatitude(), location.getLongitude(),
                    location.getAccuracy(), location.getTime());
            DatabaseSetup.put(context, KIND, location.getTime() + ":" + location.getLatitude() + ":" + location.getLongitude(),
                    gson.toJson(sample), location.getTime(), 0);
        }
        return DatabaseSetup.count(context, KIND, now - TimeUnit.HOURS.toMillis(1));
    }

    public ArrayList<ContainerLocation> loadSince(long since) {
        ArrayList<ContainerLocation> samples = new ArrayList<>();
        for (DatabaseSetup.Row row : DatabaseSetup.list(context, KIND, -1)) {
            if (row.time >= since) {
                samples.add(new Gson().fromJson(row.body, ContainerLocation.class));
            }
        }
        return samples;
    }
}

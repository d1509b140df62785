package storage;

import android.content.Context;

import com.google.gson.Gson;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.modules.poi.model.ContainerClientPoi;

import java.util.ArrayList;
import java.util.List;

/** Client POIs by tile; a stored tile id is a processed place set ("hash"). */
public final class HashStore {
    private static final String KIND = "client_poi";
    public final Context context;

    public HashStore(Context context) {
        this.context = context;
    }

    public void saveAll(List<ContainerClientPoi> pois) {
        Gson gson = new Gson();
        for (ContainerClientPoi poi : pois) {
            DatabaseSetup.put(context, KIND, poi.getTileId() + "/" + poi.getPoiId(), gson.toJson(poi), poi.getTime(), 0);
            DatabaseSetup.put(context, "hash", poi.getTileId(), poi.getGeohash(), poi.getTime(), 0);
        }
    }

    /** The positions of a tile's POIs. */
    public List<LatLng> loadTile(String tileId) {
        List<LatLng> places = new ArrayList<>();
        for (DatabaseSetup.Row row : DatabaseSetup.list(context, KIND, -1)) {
            if (row.key.startsWith(tileId + "/")) {
                ContainerClientPoi poi = new Gson().fromJson(row.body, ContainerClientPoi.class);
                places.add(new LatLng(poi.getCoordinate().getLatitude(), poi.getCoordinate().getLongitude()));
            }
        }
        return places;
    }
}

package storage;

import android.content.Context;

import com.norrilor.serendipity.internal.modules.poi.model.ContainerPOI;

import java.util.HashMap;
import java.util.Map;

/** Looks up stored POIs by the geofence request ids (the POI ids) that fired. */
public final class PoiRecorder {
    public final Context context;

    public PoiRecorder(Context context) {
        this.context = context;
    }

    public Map<String, ContainerPOI> getPoisByRequestIds(String[] ids) {
        Map<String, ContainerPOI> pois = new HashMap<>();
        for (String id : ids) {
            DatabaseSetup.Row row = DatabaseSetup.get(context, RecordStore.KIND, id);
            if (row != null) {
                pois.put(id, new ContainerPOI(id, row.body, row.time));
            }
        }
        return pois;
    }
}

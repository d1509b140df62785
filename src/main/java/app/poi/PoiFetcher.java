/*
 * Fetches the points of interest around one location and merges them into the stored POI records.
 * fetchPois encodes the location as a geohash of precision 10 and asks the API for that single
 * geohash. It overlays the returned id-to-geohash pairs on the records read from RecordStore,
 * saves the merged list and then calls PoiUpdate.update. The static fetching flag admits only one
 * run at a time.
 */
package app.poi;

import android.content.Context;
import android.util.Pair;

import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.modules.poi.model.ContainerPOI;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponsePOI;
import com.norrilor.serendipity.internal.servicelayer.serialisable.poi.POI;

import app.prefs.PrefsRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import storage.RecordStore;
import storage.SyncLocks;

import util.Geohash;
import util.ListUtils;
import util.StringUtils;

import metadata.PoiUpdate;

public final class PoiFetcher {
    /**
     * Process-wide guard: a call that finds it already true returns at once without queuing, and
     * each normal return sets it back to false.
     */
    public static final AtomicBoolean fetching = new AtomicBoolean();
    /**
     * Used as the name and id of ClientPoiFetcher entries for tiles that have no points.
     */
    public static final String placeholder = "DUMMY";

    public static void fetchPois(Context context, LatLng latLng, PrefsRepository prefsRepository) {
        Pair<Map<String, String>, Map<String, Long>> storedData;
        AtomicBoolean atomicBoolean = fetching;
        if (atomicBoolean.compareAndSet(false, true)) {
            String geohash = Geohash.encode(latLng, 10).asString();
            if (!StringUtils.hasText(geohash)) {
                atomicBoolean.set(false);
                return;
            }
            ArrayList<String> geohashes = new ArrayList<>();
            geohashes.add(geohash);
            Pair<Boolean, ResponsePOI> result = api.ApiRequests.fetchGeoPoints(context, prefsRepository, geohashes);
            if (result.first.booleanValue()) {
                prefsRepository.setPoiLastUpdate(latLng);
                ResponsePOI response = result.second;
                if (response != null) {
                    List<POI> poiList = response.getPois();
                    if (ListUtils.isNotEmpty(poiList)) {
                        Map<String, String> responseRecords = new HashMap<>();
                        for (POI poi : poiList) {
                            // If the response repeats a poi id, the last pair seen for it wins.
                            responseRecords.put(poi.getPoiId(), poi.getGeohash());
                        }
                        if (!responseRecords.isEmpty()) {
                            synchronized (SyncLocks.POI_LOCK) {
                                RecordStore vault = new RecordStore(context);
                                storedData = vault.readAll();
                                vault.close();
                            }
                            Map<String, String> storedRecords = storedData.first;
                            int size = storedRecords.size();
                            Map<String, Long> storedRecordTimeStamps = storedData.second;
                            int size2 = storedRecordTimeStamps.size();
                            // Response pairs overwrite stored ones with the same id, so a POI
                            // takes its new geohash while unrelated stored records are kept.
                            for (Map.Entry<String, String> record : responseRecords.entrySet()) {
                                storedRecords.put(record.getKey(), record.getValue());
                            }
                            int size3 = storedRecords.size();
                            ArrayList<ContainerPOI> arrayList = new ArrayList<>(storedRecords.size());
                            for (Map.Entry<String, String> record2 : storedRecords.entrySet()) {
                                String poiId = record2.getKey();
                                // Ids with no stored timestamp, including ids new in this
                                // response, get 0. Example: stored {p1:g1, p2:g2} with p1 at 500
                                // and response {p2:g9, p3:g3} give p1/g1/500, p2/g9/0 and p3/g3/0.
                                long time = 0;
                                if (storedRecordTimeStamps.containsKey(poiId)) {
                                    time = storedRecordTimeStamps.get(poiId).longValue();
                                }
                                arrayList.add(new ContainerPOI(poiId, record2.getValue(), time));
                            }
                            arrayList.size();
                            // The whole merged set is saved, not only the new pairs, and
                            // PoiUpdate.update then runs with the same location.
                            PrefsRepository.saveRecords(context, arrayList);
                            Object metadataState = PoiUpdate.state;
                            PoiUpdate.update(context, latLng, prefsRepository);
                        }
                    }
                }
            } else {
                // A failed call still records the location as last updated, just as a successful
                // one does.
                prefsRepository.setPoiLastUpdate(latLng);
            }
            fetching.set(false);
        }
    }
}

/*
 * Fetches client points of interest for a batch of geohash requests and stores them. fetchTile
 * calls the API for one geohash and its coordinate list and flattens the returned tiles into
 * ContainerClientPoi entries. fetchAll wraps each request in a ClientPoiTask and runs all of them
 * in parallel under one 45-second limit. It then casts each finished result to ClientPoiResult,
 * saves every entry to HashStore under SyncLocks.clientPoiLock and hands the contributing
 * geohashes to ClusterProcessor.
 */
package app.poi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import clientpoi.ClientPoiResult;

import com.norrilor.serendipity.internal.lifecycle.cluster.ClusterProcessor;
import com.norrilor.serendipity.internal.modules.poi.model.ContainerClientPoi;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseClientPoi;
import com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiCoordinate;
import com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiPoint;
import com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiTile;

import util.ListUtils;

import app.prefs.PrefsRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import storage.HashStore;
import storage.SyncLocks;

import tasks.ClientPoiTask;

import util.ListUtils;

public final class ClientPoiFetcher {

    public final Context context;
    public final PrefsRepository prefsRepository;

    public ClientPoiFetcher(Context context, PrefsRepository prefsRepository) {
        this.context = context;
        this.prefsRepository = prefsRepository;
    }

    /**
     * On a failed API call the result still carries the geohash but an empty list, and fetchAll
     * skips any result whose list is empty.
     */
    public final ClientPoiResult fetchTile(Pair<String, List> request) {
        String geoHash = request.first;
        List coordinates = request.second;
        ArrayList<ContainerClientPoi> listPois = new ArrayList<>();
        Pair<Boolean, ResponseClientPoi> clientPois = api.ApiRequests.fetchClientPoi(this.context, this.prefsRepository, geoHash, coordinates);
        if (clientPois.first.booleanValue()) {
            List<PoiTile> tiles = clientPois.second.getPoiTiles();
            tiles.size();
            // One timestamp taken before the loop is shared by every entry built from this call.
            long currentTimeMillis = System.currentTimeMillis();
            for (PoiTile poiTile : tiles) {
                poiTile.getPoints().size();
                String tileID = poiTile.getId();
                List<PoiPoint> points = poiTile.getPoints();
                if (ListUtils.isNotEmpty(points)) {
                    for (PoiPoint poiPoint : points) {
                        listPois.add(new ContainerClientPoi(geoHash, poiPoint.getName(), poiPoint.getPoiId(), tileID, poiPoint.getCoordinate(), currentTimeMillis));
                    }
                } else {
                    // A tile with no points still yields one entry, with PoiFetcher.placeholder as
                    // name and id and a fixed coordinate, so its tile id is kept. Example: tile T1
                    // with 3 points and tile T2 with none give 4 entries.
                    listPois.add(new ContainerClientPoi(geoHash, PoiFetcher.placeholder, PoiFetcher.placeholder, tileID, new PoiCoordinate(-77.8499966, 166.7499971), currentTimeMillis));
                }
            }
        }
        return new ClientPoiResult(geoHash, listPois);
    }

    /**
     * At least one request is required, because the pool gets one thread per request and
     * Executors.newFixedThreadPool rejects a size of zero with IllegalArgumentException.
     */
    public final void fetchAll(ArrayList<Pair<String, List>> arrayList) {
        ArrayList listRequests = ListUtils.newList();
        Iterator<Pair<String, List>> it = arrayList.iterator();
        while (it.hasNext()) {
            Pair<String, List> requestData = it.next();
            String str = requestData.first;
            TextUtils.join(",", requestData.second);
            listRequests.add(new ClientPoiTask(requestData, this));
        }
        ArrayList arrayList2 = new ArrayList();
        ExecutorService executorService = Executors.newFixedThreadPool(listRequests.size());
        try {
            try {
                // invokeAll blocks until every task finishes or the 45 seconds run out, cancels
                // unfinished tasks, and returns the futures in the order of listRequests.
                Iterator<Future> it2 = executorService.invokeAll(listRequests, 45L, TimeUnit.SECONDS).iterator();
                while (it2.hasNext()) {
                    // get on a cancelled or failed task throws. That task is skipped and the
                    // results of the remaining tasks are still collected.
                    try {
                        arrayList2.add(it2.next().get());
                    } catch (ExecutionException | CancellationException e) {
                        e.printStackTrace();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } finally {
            // Shutdown runs in finally so the pool threads are released even when collecting
            // fails.
            executorService.shutdown();
        }
        arrayList2.size();
        if (ListUtils.isNotEmpty(arrayList2)) {
            ArrayList<ContainerClientPoi> pois = new ArrayList<>();
            ArrayList<String> apiIds = new ArrayList<>();
            Iterator it3 = arrayList2.iterator();
            while (it3.hasNext()) {
                ClientPoiResult result = (ClientPoiResult) it3.next();
                // Results with no entries add neither entries nor their geohash. Example: if A
                // gives 4 entries and B fails, pois holds 4 entries and apiIds holds only A.
                if (ListUtils.isNotEmpty(result.pois)) {
                    pois.addAll(result.pois);
                    apiIds.add(result.geoHash);
                }
            }
            pois.size();
            if (ListUtils.isNotEmpty(pois)) {
                // HashStore writes happen under SyncLocks.clientPoiLock, which serialises them
                // with other code holding the same lock.
                synchronized (SyncLocks.clientPoiLock) {
                    new HashStore(this.context).saveAll(pois);
                }
            }
            if (ListUtils.isNotEmpty(apiIds)) {
                Context context = this.context;
                // Clustering runs after the save has finished, outside the lock, and only for
                // geohashes that produced entries.
                new ClusterProcessor(context, this.prefsRepository).process(apiIds);
            }
        }
    }
}

package tasks;

import android.util.Pair;

import app.poi.ClientPoiFetcher;

import clientpoi.ClientPoiResult;

import java.util.List;
import java.util.concurrent.Callable;

/** Fetches the client POI tiles of one geohash and its tags. */
public final class ClientPoiTask implements Callable<ClientPoiResult> {
    public final Pair<String, List> request;
    public final ClientPoiFetcher fetcher;

    public ClientPoiTask(Pair<String, List> request, ClientPoiFetcher fetcher) {
        this.request = request;
        this.fetcher = fetcher;
    }

    @Override
    public ClientPoiResult call() {
        return fetcher.fetchTile(request);
    }
}

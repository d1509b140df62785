package clientpoi;

import com.norrilor.serendipity.internal.modules.poi.model.ContainerClientPoi;

import java.util.List;

/** The client POIs fetched for one geohash. */
public final class ClientPoiResult {
    public final String geoHash;
    public final List<ContainerClientPoi> pois;

    public ClientPoiResult(String geoHash, List<ContainerClientPoi> pois) {
        this.geoHash = geoHash;
        this.pois = pois;
    }
}

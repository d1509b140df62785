package app.eval;

import android.content.Context;

import app.prefs.PrefsRepository;

import com.norrilor.serendipity.internal.dbscan.apache.Cluster;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtils;

/**
 * Scores of the gender and age models by feature value, from the shipped table raw/serendipity_models;
 * a value the table does not know falls back to its "unknown" entry.
 */
public final class ModelPredictor {
    public final Context context;
    public final PrefsRepository prefsRepository;
    public final FeatureSource featureSource;

    public ModelPredictor(Context context, PrefsRepository prefsRepository) {
        this.context = context;
        this.prefsRepository = prefsRepository;
        this.featureSource = new FeatureSource();
    }

    /** The model's score for a feature's value; JSONException when the model has none. */
    public double predict(String model, String feature, String value) throws JSONException {
        JSONObject table = models().getJSONObject(model).getJSONObject(feature);
        return table.has(value) ? table.getDouble(value) : table.getDouble("unknown");
    }

    private JSONObject models() throws JSONException {
        int id = context.getResources().getIdentifier("serendipity_models", "raw", context.getPackageName());
        try (InputStream in = context.getResources().openRawResource(id)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            throw new JSONException("No model table: " + e);
        }
    }

    /** The user data the models read. */
    public final class FeatureSource {
        public final TravelModel travelModel = new TravelModel();

        /** The district of the user's postcode, or null. */
        public String getDistrict() {
            String district = prefsRepository.preferences.getString("USER_META_DISTRICT", null);
            return StringUtils.hasText(district) ? district : null;
        }
    }

    /** How far the user travels between their two main places. */
    public final class TravelModel {
        /** log(1 + km) between the two biggest places, or -999 with fewer than two. */
        public double getDistanceFeature() {
            ArrayList<Cluster> places = PrefsRepository.loadClusters(context, Cluster.ClusterType.VANILLA);
            if (places.size() < 2) {
                return -999;
            }
            float[] metres = new float[1];
            android.location.Location.distanceBetween(places.get(0).getCentroid().getLatitude(), places.get(0).getCentroid().getLongitude(),
                    places.get(1).getCentroid().getLatitude(), places.get(1).getCentroid().getLongitude(), metres);
            return Math.log1p(metres[0] / 1000.0);
        }
    }
}

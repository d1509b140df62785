package audience;

import android.content.Context;
import android.util.Pair;

import api.ApiRequests;

import app.prefs.PrefsRepository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseLinkedAudiences;

import java.util.HashMap;
import java.util.Map;

import util.AdMetadataWriteType;
import util.ListUtils;

/**
 * The user's audiences: those the service layer linked to the user's home area, plus the acorn
 * code found for the user's postcode or IP address.
 */
public final class AudienceCollector {
    public final Context context;
    public final PrefsRepository prefs;

    public AudienceCollector(Context context, PrefsRepository prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /** Audience id to where it came from. */
    public Map<String, String> collect() {
        Map<String, String> audiences = collectAudiences();
        int acorn = prefs.preferences.getInt("USER_META_ACORN_CODE", prefs.preferences.getInt("IP_USER_ACORN_CODE", -1));
        if (acorn >= 0) {
            audiences.put(String.valueOf(acorn), "acorn");
        }
        return audiences;
    }

    public Map<String, String> collectAudiences() {
        Map<String, String> audiences = new Gson().fromJson(prefs.preferences.getString("AUDIENCES", null),
                new TypeToken<HashMap<String, String>>() { }.getType());
        return audiences == null ? new HashMap<>() : audiences;
    }

    /** Asks the service layer for the audiences of the area around a home location; source is the home fallback used. */
    public boolean collectFromLocation(LatLng home, int source) {
        String area = AdMetadataWriteType.encode(home, 6).asString();
        Pair<Boolean, ResponseLinkedAudiences> result = ApiRequests.fetchLinkedAudiences(context, prefs, "home", area);
        if (!result.first || result.second == null || !ListUtils.isNotEmpty(result.second.getAudiences())) {
            return false;
        }
        Map<String, String> audiences = new HashMap<>();
        for (String audience : result.second.getAudiences()) {
            audiences.put(audience, "home");
        }
        prefs.preferences.edit().putString("AUDIENCES", new Gson().toJson(audiences)).putInt("HOME_FALLBACK", source).apply();
        return true;
    }
}

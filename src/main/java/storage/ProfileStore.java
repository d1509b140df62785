package storage;

import android.content.Context;

import com.google.gson.Gson;
import com.norrilor.serendipity.internal.cvcql.profile.ContainerProfile;

import java.util.ArrayList;
import java.util.List;

/** The CVCQL profiles served to this framework, and the names received since the last upload. */
public final class ProfileStore {
    private static final String KIND = "profile";
    private static final String RECEIVED = "profile_received";
    public final Context context;

    public ProfileStore(Context context) {
        this.context = context;
    }

    public void saveAll(List<ContainerProfile> profiles) {
        for (ContainerProfile profile : profiles) {
            DatabaseSetup.put(context, KIND, profile.getName(), new Gson().toJson(profile), System.currentTimeMillis(), 0);
            DatabaseSetup.put(context, RECEIVED, profile.getName(), profile.getName(), System.currentTimeMillis(), 0);
        }
    }

    public ContainerProfile getProfile(String name) {
        DatabaseSetup.Row row = DatabaseSetup.get(context, KIND, name);
        return row == null ? null : new Gson().fromJson(row.body, ContainerProfile.class);
    }

    public ArrayList<String> loadReceivedProfiles() {
        ArrayList<String> names = new ArrayList<>();
        for (DatabaseSetup.Row row : DatabaseSetup.list(context, RECEIVED, -1)) {
            names.add(row.body);
        }
        return names;
    }

    public void clearReceived(List<?> names) {
        for (Object name : names) {
            DatabaseSetup.delete(context, RECEIVED, String.valueOf(name));
        }
    }
}

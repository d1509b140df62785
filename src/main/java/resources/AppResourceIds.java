package resources;

import com.zensario.tsliveen.R;

/** Resource ids the marketing module reads by name. */
public final class AppResourceIds {
    public static final int welredor_worspace_id = R.string.welredor_worspace_id;
    public static final int welredor_worspace_api_key = R.string.welredor_worspace_api_key;

    private AppResourceIds() {
    }
}

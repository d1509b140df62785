// Stand-in for the Ipsos Dotmetrics analytics SDK (vendor artifact, not served): only the member
// the app calls. It logs that measurement was started for the application; nothing is sent.
package dotmetrics.analytics;

import android.app.Application;
import android.util.Log;

public final class Dotmetrics {
    private Dotmetrics() {
    }

    public static void init(Application app) {
        Log.d("Dotmetrics", "measurement started for " + app.getPackageName());
    }
}

/*
 * Loads an Android asset by path and turns it into a Response. execute times loadFromAssets, which
 * opens the asset stream, hands it to the parser and closes it. It then wraps the parsed object
 * with a request info record tagged "AssetsRequest". Any exception is caught in execute and stored
 * in that record instead of being thrown, so callers always get a Response back.
 */
package hauler;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Request for assets
 */
public class AssetRequest extends Request {

    public final Context context;
    public final String path;

    public AssetRequest(Context context, String path) {
        // Keeping the application context rather than the one passed in keeps the request from
        // holding a shorter-lived context; a null context stays null and is only rejected when
        // loading.
        this.context = (context != null) ? context.getApplicationContext() : null;
        this.path = path;
    }

    public static AssetRequest create(Context context, String path) {
        return new AssetRequest(context, path);
    }

    public final Object loadFromAssets(Parser parser) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        if (parser == null) {
            throw new IllegalArgumentException("parser == null");
        }
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("path == null");
        }

        InputStream assetStream = null;
        try {
            assetStream = context.getAssets().open(path);
            return parser.parse(assetStream);
        } finally {
            if (assetStream != null) {
                try {
                    assetStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public <T> Response execute(Parser parser) {
        Object data = null;
        Exception error = null;
        try {
            long start = SystemClock.elapsedRealtime();
            data = loadFromAssets(parser);
            long stop = SystemClock.elapsedRealtime();
            Logger.logBasic("[%s] assets request duration - %dms", getMarkerString(), (stop - start));
        } catch (Exception e) {
            error = e;
            Logger.logException(e, "[%s] assets failed", getMarkerString());
        }

        Response response = new Response();
        response.setData(data);
        response.addRequestInfo(new RequestInfo2("AssetsRequest", error));
        return response;
    }

}

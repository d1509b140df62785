package internal.core.base.remotelog;

import com.obleno.common.Utils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's remote log: events at or above logLevel (and in categories, when it is set) are posted
 * as JSON to the endpoint. Off until an endpoint is set.
 */
public final class RemoteLog {
    public enum Level {
        Error(1), Warning(2), Info(3), Debug(4), Verbose(5);

        public final int value;

        Level(int value) {
            this.value = value;
        }
    }

    public static volatile String endpoint;
    public static volatile int logLevel = Level.Error.value;
    public static volatile List<String> categories = Collections.emptyList();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private RemoteLog() {
    }

    public static boolean isEnabled() {
        return endpoint != null && !endpoint.isEmpty();
    }

    public static void send(Map<String, Object> params) {
        final String url = endpoint;
        if (url == null) {
            return;
        }
        final byte[] body = new JSONObject(new HashMap<>(params)).toString().getBytes(StandardCharsets.UTF_8);
        final Map<String, String> headers = Collections.singletonMap("Content-Type", "application/json");
        executor.execute(() -> Utils.INSTANCE.synchronousApiCall(url, Utils.HttpMethodEnum.POST, headers, body, 10000));
    }
}

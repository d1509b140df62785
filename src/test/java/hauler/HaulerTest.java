package hauler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import util.StreamUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HaulerTest {

    @Test
    public void networkResultIsCachedAndServedWhenTheServerIsGone() throws Exception {
        CacheManager.setup(RuntimeEnvironment.getApplication());
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/data", exchange -> {
            byte[] body = ("version " + hits.incrementAndGet()).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Parser parser = StreamUtils::streamToString;
        // HurlRequest refuses the main thread.
        ExecutorService background = Executors.newSingleThreadExecutor();

        HurlRequest request = new HurlRequest.Builder().setUrl(base + "/data").setTimeoutMillis(2000).build();
        Response fresh = background.submit(() -> Hauler.get(parser, request)).get();
        assertEquals("version 1", fresh.getData());

        // A 404 is a failure with its status code, and nothing was cached for that url.
        Response missing = background.submit(() -> Hauler.get(parser,
                new HurlRequest.Builder().setUrl(base + "/missing").build())).get();
        assertFalse(missing.isSuccess());
        assertEquals(404, ((HurlRequestInfo) missing.getRequestInfos().get(0)).getResponseCode());

        server.stop(0);
        // With the server gone the request falls back to the copy cached on success.
        Response offline = background.submit(() -> Hauler.get(parser, request)).get();
        assertEquals("version 1", offline.getData());
        assertEquals(1, hits.get());

        // The cache alone, after a purge, has nothing.
        CacheManager.purge();
        Response purged = background.submit(() -> Hauler.get(parser, CacheRequest.create(base + "/data"))).get();
        assertNull(purged.getData());
        background.shutdown();
    }
}

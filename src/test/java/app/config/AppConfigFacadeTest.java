package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import annotation.ArrayField;
import annotation.DictionaryField;
import annotation.PropertyField;
import annotation.QuasiMapField;
import app.plist.PlistReaderImpl;
import ch.nth.simpleplist.parser.PlistParseException;
import hauler.CacheManager;
import hauler.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppConfigFacadeTest {

    public static class Player {
        @PropertyField(name = "bufferMs") public int bufferMs;
    }

    public static class Station {
        @PropertyField(name = "title") public String title;
        @PropertyField(name = "live") public boolean live;
    }

    public static class Settings {
        @PropertyField(name = "name") public String name;
        @PropertyField(name = "retries", stringCompatibility = true) public int retries;
        @PropertyField(name = "volume") public double volume;
        @PropertyField(name = "since") public long since;
        @PropertyField(name = "color", path = "theme") public String color;
        @DictionaryField(name = "player") public Player player;
        @ArrayField(name = "streams", clazz = String.class) public List<String> streams;
        @QuasiMapField(name = "stations", clazz = Station.class, dictionary = true) public Map<String, Station> stations;
    }

    public static class Fixed {
        @PropertyField(name = "name", required = true) public static final String NAME = "fixed";
    }

    static final String PLIST = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><plist version=\"1.0\"><dict>"
            + "<key>name</key><string>radio</string>"
            + "<key>retries</key><string>3</string>"
            + "<key>volume</key><real>0.5</real>"
            + "<key>since</key><integer>1700000000000</integer>"
            + "<key>theme</key><dict><key>color</key><string>#ff0000</string></dict>"
            + "<key>player</key><dict><key>bufferMs</key><integer>2500</integer></dict>"
            + "<key>streams</key><array><string>aac</string><string>mp3</string></array>"
            + "<key>stations</key><dict><key>one</key><dict><key>title</key><string>One</string>"
            + "<key>live</key><true/></dict></dict>"
            + "</dict></plist>";

    @Test
    public void configPlistIsMappedFromNetworkThenCacheThenAsset() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/settings.plist", exchange -> {
            byte[] body = PLIST.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/settings.plist";
        Application app = RuntimeEnvironment.getApplication();

        AppConfigFacade online = new AppConfigFacade();
        online.setup(app, (Class) Settings.class, url);
        AtomicReference<Response> delivered = new AtomicReference<>();
        online.request(delivered::set);
        for (int i = 0; i < 200 && delivered.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        Settings settings = (Settings) delivered.get().getData();
        assertEquals("radio", settings.name);
        assertEquals(3, settings.retries);
        assertEquals(0.5, settings.volume, 0.0);
        assertEquals(1700000000000L, settings.since);
        assertEquals("#ff0000", settings.color);
        assertEquals(2500, settings.player.bufferMs);
        assertEquals(List.of("aac", "mp3"), settings.streams);
        assertEquals("One", settings.stations.get("one").title);
        assertTrue(settings.stations.get("one").live);
        assertTrue(online.get() == settings);

        // A new facade reads the cached download synchronously, with the server gone.
        AppConfigFacade offline = new AppConfigFacade();
        offline.setup(app, (Class) Settings.class, url);
        assertEquals(2500, ((Settings) offline.get()).player.bufferMs);

        // Without a url only the bundled asset is read: an empty dictionary, so nothing is set.
        CacheManager.purge();
        AppConfigFacade bundled = new AppConfigFacade();
        bundled.setup(app, (Class) Settings.class, null);
        Settings defaults = (Settings) bundled.get();
        assertNotNull(defaults);
        assertNull(defaults.name);
    }

    @Test
    public void interceptorsSeeTheConfigFromGetAndFromRequest() throws Exception {
        AppConfigFacade facade = new AppConfigFacade();
        facade.setup(RuntimeEnvironment.getApplication(), (Class) Settings.class, null);
        facade.addInterceptor(config -> ((Settings) config).name = "intercepted");
        assertEquals("intercepted", ((Settings) facade.get()).name);

        AtomicReference<Response> delivered = new AtomicReference<>();
        facade.request(delivered::set);
        for (int i = 0; i < 200 && delivered.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("intercepted", ((Settings) delivered.get().getData()).name);
    }

    @Test(expected = PlistParseException.class)
    public void requiredPropertyThatCannotBeAssignedFailsTheMapping() throws Exception {
        new PlistReaderImpl().read(Fixed.class, PLIST);
    }
}

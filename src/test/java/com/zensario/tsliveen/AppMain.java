package com.zensario.tsliveen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.media3.session.MediaSessionService;
import com.norrilor.serendipity.ShadowSqlCipherLibs;
import com.wd.mobile.stub.api.WdApiServer;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start script's entry (./start): Robolectric, the app's host here, creates the Application named in the
 * manifest (WDApp), then this starts the launcher activity, or the activity named by -Dapp.activity, as a
 * launcher would, follows the activities it starts, lets the main looper settle, prints the view tree and
 * writes a PNG of the window to -Dapp.png. Robolectric only builds its sandbox through its JUnit runner, so
 * main() hands this class to JUnitCore; Surefire does not pick up the name AppMain. The app's REST API is the
 * stand-in server in stubs/, started on 127.0.0.1:8080, where R.string.api_base_url points. SQLCipher's native
 * library does not load on this JVM, so its loadLibs is shadowed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSqlCipherLibs.class, instrumentedPackages = "net.sqlcipher.database")
public class AppMain {
    private static final String MANIFEST = "src/main/AndroidManifest.xml";

    public static void main(String[] args) throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get(MANIFEST)), "UTF-8");
        Matcher app = Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
        String activity = System.getProperty("app.activity", "");
        if (activity.isEmpty()) activity = launcher(manifest);
        for (String name : new String[] {app.find() ? app.group(1) : null, activity}) {
            if (name == null) continue;
            try {
                Class.forName(name, false, AppMain.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                System.err.println("start: " + name + " is not in the build yet (see README, \"Not in the build\")");
                System.exit(2);
            }
        }
        WdApiServer api = new WdApiServer(WdApiServer.Companion.getDEFAULT_DATA_FILE(), WdApiServer.DEFAULT_TOKEN, 8080).start();
        System.out.println("== REST API stand-in on " + api.getBaseUrl());
        Result r = JUnitCore.runClasses(AppMain.class);
        api.stop();
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private static String launcher(String manifest) {
        Matcher m = Pattern.compile("<activity\\b[^>]*android:name=\"([^\"]+)\"[^>]*>((?:(?!</activity>).)*)</activity>",
                Pattern.DOTALL).matcher(manifest);
        while (m.find()) {
            if (m.group(2).contains("android.intent.category.LAUNCHER")) return m.group(1);
        }
        return null;
    }

    /**
     * What the system does for the app's manifest before an activity starts, and Robolectric does not: it creates
     * the content providers (FirebaseInitProvider among them), and a bindService() to one of the app's services
     * reaches the service that it names (MediaService for the playback client, Room's invalidation service for the
     * ad SDK's databases).
     */
    @SuppressWarnings("unchecked")
    private static void startManifestComponents(Application app) throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get(MANIFEST)), "UTF-8");
        Matcher p = Pattern.compile("<provider\\b[^>]*?android:name=\"([^\"]+)\"[^>]*?android:authorities=\"([^\"]+)\"").matcher(manifest);
        while (p.find()) {
            try {
                String authority = p.group(2).replace("${applicationId}", app.getPackageName());
                ProviderInfo info = app.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
                Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.group(1))).create(info);
            } catch (Throwable e) {
                System.out.println("== provider " + p.group(1) + " not created: " + e);
            }
        }
        Matcher s = Pattern.compile("<service\\b[^>]*?android:name=\"([^\"]+)\"[^>]*?(?<!/)>(.*?)</service>", Pattern.DOTALL).matcher(manifest);
        // Those bound by their name alone (Room's invalidation service) first: MediaService binds to it as it is created.
        List<String[]> declared = new ArrayList<>();
        while (s.find()) declared.add(new String[] {s.group(1), s.group(2)});
        declared.sort(java.util.Comparator.comparing(d -> d[1].contains("<action")));
        for (String[] d : declared) {
            Matcher action = Pattern.compile("<action android:name=\"([^\"]+)\"").matcher(d[1]);
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(d[0]);
                Service service = Robolectric.buildService(cls).create().get();
                ComponentName name = new ComponentName(app, cls);
                // A bind reaches the service that its intent names, with the intent's action (none, or one the
                // manifest gives; media3's controller binds a library service with the session service's action).
                List<Intent> binds = new ArrayList<>(List.of(new Intent()));
                while (action.find()) binds.add(new Intent(action.group(1)));
                if (MediaSessionService.class.isAssignableFrom(cls)) binds.add(new Intent(MediaSessionService.SERVICE_INTERFACE));
                for (Intent bind : binds) {
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                            new Intent(bind).setComponent(name), name, service.onBind(bind));
                }
            } catch (Throwable e) {
                System.out.println("== service " + d[0] + " not bound: " + e);
            }
        }
    }

    @Test
    public void run() throws Exception {
        startManifestComponents(RuntimeEnvironment.getApplication());
        String name = System.getProperty("app.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        Activity activity = start(intent);
        for (int hop = 0; hop < 3; hop++) {            // follow what the screen starts, as the system would
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            activity = start(next);
        }
        System.out.println("== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        String png = System.getProperty("app.png", "target/screen.png");
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window written to " + Paths.get(png).toAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        networkUp(activity);
        return activity;
    }

    /**
     * As the system does, a network callback that the screen registers hears of the network that is up
     * (Robolectric tells none); the screen then gets a few seconds to act on it, e.g. the launcher to move on.
     */
    private static void networkUp(Activity activity) throws InterruptedException {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Set<ConnectivityManager.NetworkCallback> told = new HashSet<>();
        for (int i = 0; i < 30 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            for (ConnectivityManager.NetworkCallback callback : new HashSet<>(shadowOf(cm).getNetworkCallbacks())) {
                if (told.add(callback)) callback.onAvailable(cm.getActiveNetwork());
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + v.getId();
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String shown = v.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + shown);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}

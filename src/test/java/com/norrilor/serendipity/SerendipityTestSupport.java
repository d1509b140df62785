package com.norrilor.serendipity;

import android.app.Application;
import android.content.SharedPreferences;

import com.norrilor.serendipity.api.Serendipity;
import com.norrilor.serendipity.api.initialise.ClientConfiguration;
import com.norrilor.serendipity.server.ServiceLayerServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.nio.file.Paths;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The Serendipity tests' base: each test gets the service-layer stand-in, started before and stopped
 * after it, and the helpers that bring the SDK through its start-up against it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowSqlCipherLibs.class, instrumentedPackages = "net.sqlcipher.database")
public abstract class SerendipityTestSupport {
    protected ServiceLayerServer server;
    protected Application app;

    @Before
    public void startStandIn() throws Exception {
        server = startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    static ServiceLayerServer startServer() throws Exception {
        return new ServiceLayerServer(Paths.get("stubs/com/norrilor/serendipity/server/servicelayer.json")).start();
    }

    static SharedPreferences prefs(Application app) {
        return app.getSharedPreferences("norrilor_quick_shared_preferences", 0);
    }

    /** Enables the SDK, starts it for a client and waits until start-up has stored the IP acorn code. */
    static Serendipity start(Application app, ServiceLayerServer server, String clientId, String secret) throws Exception {
        Serendipity serendipity = new Serendipity(app);
        serendipity.enableNorrilor(true);
        Serendipity.with(app, new ClientConfiguration(clientId, secret, server.baseUrl()));
        await(() -> prefs(app).contains("IP_USER_ACORN_CODE"));
        return serendipity;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            Thread.sleep(20);
        }
    }

    /** What WorkManager hands a worker it runs. */
    static WorkerParameters workerParameters() {
        Executor executor = Executors.newSingleThreadExecutor();
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, executor, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                new WorkManagerTaskExecutor(executor), androidx.work.DefaultWorkerFactory.INSTANCE, null, null);
    }
}

package com.norrilor.serendipity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.norrilor.serendipity.api.Serendipity;
import com.norrilor.serendipity.api.initialise.ClientConfiguration;
import com.norrilor.serendipity.internal.receiver.LocationReceiver;
import com.norrilor.serendipity.internal.servicelayer.serialisable.analytics.APIError;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.norrilor.serendipity.SerendipityTestSupport.await;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import app.location.LocationRegistrar;

public class SerendipityStartUpTest extends SerendipityTestSupport {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = SerendipityTestSupport.prefs(app);
    }

    @Test
    public void startRegistersAuthenticatesAndStoresDefaults() throws Exception {
        Serendipity serendipity = new Serendipity(app);
        serendipity.enableNorrilor(true);
        serendipity.onNewToken("fcm-token-1");

        Serendipity.with(app, new ClientConfiguration("tsliveen-client", "tsliveen-secret", server.baseUrl()));

        await(() -> server.uploads("core/cloud_token").size() == 1);
        assertTrue(prefs.getBoolean("IS_FRAMEWORK_REGISTERED", false));
        assertTrue(prefs.getString("FRAMEWORK_DATA", "").contains("authentication_token"));
        assertTrue(prefs.getString("TCF_DEFAULTS", "").contains("\"requires_tcf\":1"));
        assertEquals(17, prefs.getInt("IP_USER_ACORN_CODE", -1));
        assertEquals("UKI32", prefs.getString("IP_USER_DISTRICT", null));
        assertEquals("fcm-token-1", server.uploads("core/cloud_token").get(0).get("cloud_token").getAsString());
        assertEquals("true", serendipity.getDebugStatus().get("SDK Initialised"));
    }

    @Test
    @Config(shadows = ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common.GoogleApiAvailability")
    public void withLocationPermissionStartUpAsksForFusedUpdatesToTheLocationReceiver() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SerendipityTestSupport.start(app, server, "tsliveen-client", "tsliveen-secret");

        await(() -> LocationRegistrar.pendingIntent != null);
        Intent updates = shadowOf(LocationRegistrar.pendingIntent).getSavedIntent();
        assertEquals(LocationReceiver.class.getName(), updates.getComponent().getClassName());
        // The manifest's receiver takes the action the updates come with.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(updates.getAction()).setPackage(app.getPackageName()), 0);
        assertEquals(LocationReceiver.class.getName(), receivers.get(0).activityInfo.name);
    }

    @Test
    public void teapotAnswerBacksOffAndNothingRunsUntilItExpires() throws Exception {
        new Serendipity(app).enableNorrilor(true);
        ClientConfiguration throttled = new ClientConfiguration("throttled-client", "throttled-secret", server.baseUrl());

        Serendipity.with(app, throttled);
        await(() -> prefs.getLong("TEAPOT_EXPIRY", 0L) > 0L);

        long backOff = prefs.getLong("TEAPOT_EXPIRY", 0L) - System.currentTimeMillis();
        assertTrue(backOff > TimeUnit.HOURS.toMillis(2) && backOff <= TimeUnit.HOURS.toMillis(6));
        assertTrue(prefs.getString("FRAMEWORK_DATA", null) == null);
        // The failure is kept as an API error record for the analytics upload.
        APIError record = new storage.AnalyticsStore(app).loadAnalytics().get(0);
        assertEquals("registration", record.getEndpoint());
        assertEquals(418, record.getCode());

        // While backing off, not even a client the service accepts starts.
        Serendipity.with(app, new ClientConfiguration("tsliveen-client", "tsliveen-secret", server.baseUrl()));
        Thread.sleep(500);
        assertFalse(prefs.getBoolean("IS_FRAMEWORK_REGISTERED", false));
    }

    @Test
    public void nothingStartsWithoutConsent() throws Exception {
        Serendipity.with(app, new ClientConfiguration("tsliveen-client", "tsliveen-secret", server.baseUrl()));
        Thread.sleep(300);
        assertFalse(prefs.contains("CLIENT_API"));
        assertFalse(prefs.getBoolean("IS_FRAMEWORK_REGISTERED", false));
    }
}

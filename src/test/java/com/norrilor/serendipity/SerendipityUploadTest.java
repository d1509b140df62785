package com.norrilor.serendipity;

import static com.norrilor.serendipity.SerendipityTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.work.ListenableWorker;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norrilor.serendipity.api.Serendipity;
import com.norrilor.serendipity.api.initialise.ClientConfiguration;
import com.norrilor.serendipity.internal.application.model.ContainerSession;
import com.norrilor.serendipity.internal.servicelayer.serialisable.analytics.APIError;
import com.norrilor.serendipity.internal.storage.model.JourneyEvent;
import com.norrilor.serendipity.internal.work.ProcessWorker;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import api.ProcessJob;
import api.SessionsResultHolder;
import app.prefs.PrefsRepository;
import storage.AnalyticsStore;
import storage.DatabaseSetup;
import storage.DwellStore;
import storage.SessionRecorder;
import storage.SessionStore;
import util.TimeUtils;

public class SerendipityUploadTest extends SerendipityTestSupport {
    @Test
    public void activitySessionsAreTrackedPairedAndUploadedWithTheOtherRecords() throws Exception {
        Serendipity serendipity = SerendipityTestSupport.start(app, server, "tsliveen-client", "tsliveen-secret");
        serendipity.setLinkingHash("client-hash");
        SessionRecorder sessions = new SessionRecorder(app);

        // A second start-up in the same process (already registered) must not track twice.
        Serendipity.with(app, new ClientConfiguration("tsliveen-client", "tsliveen-secret", server.baseUrl()));
        long tcf = SerendipityTestSupport.prefs(app).getLong("TCF_PROCESSING_TIMESTAMP", 0L);
        await(() -> SerendipityTestSupport.prefs(app).getLong("TCF_PROCESSING_TIMESTAMP", 0L) != tcf);

        // The tracker start-up registered records every activity start and stop.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.stop();
        await(() -> sessions.loadAll().size() == 2);
        Thread.sleep(300);
        assertEquals(2, sessions.loadAll().size());

        // A session of a minute, and a start whose stop has not come yet.
        long start = System.currentTimeMillis() - 120_000L;
        sessions.record(new ContainerSession("s-1", "PlayerActivity", "", 7, start, TimeUtils.now(), true));
        sessions.record(new ContainerSession("s-2", "PlayerActivity", "", 7, start + 60_000L, TimeUtils.now(), false));
        sessions.record(new ContainerSession("s-3", "HomeActivity", "", 8, start + 90_000L, TimeUtils.now(), true));
        PrefsRepository.saveAdSegment(TimeUtils.toEpochSeconds(start), app,
                new Gson().toJson(new APIError("poi", 500, TimeUtils.toIsoString(start), 1)));
        new DwellStore(app).save(Collections.singletonList(
                new JourneyEvent("geospatial", "dwell", "entry", "", "gcpvj0d", start, TimeUtils.now())));

        ListenableWorker.Result result = new ProcessWorker(app, SerendipityTestSupport.workerParameters()).doWork();
        assertEquals(ListenableWorker.Result.success(), result);

        await(() -> server.uploads("sessions/sessions").size() == 1 && server.uploads("analytics/framework").size() == 1
                && server.uploads("core/contextual_journeys").size() == 1 && server.uploads("audiences/linked").size() == 1
                && server.uploads("profile/profile_data").size() == 1);
        JsonObject sent = server.uploads("sessions/sessions").get(0);
        // The short activity session (under 30 s) is dropped; the minute-long one is sent.
        assertEquals(1, sent.getAsJsonArray("sessions").size());
        JsonCheck.equalsAt(sent, "sessions.0.session_id_start", "s-1");
        JsonCheck.equalsAt(server.uploads("analytics/framework").get(0), "analytics.0.endpoint", "poi");
        JsonCheck.equalsAt(server.uploads("audiences/linked").get(0), "client_hash", "client-hash");
        JsonCheck.equalsAt(server.uploads("core/contextual_journeys").get(0), "bimbles.0.geohash", "gcpvj0d");

        // Uploaded records are dropped; the unpaired start waits for its stop.
        await(() -> new AnalyticsStore(app).loadAnalytics().isEmpty() && new DwellStore(app).loadJourneys().isEmpty());
        assertTrue(new AnalyticsStore(app).loadAnalytics().isEmpty());
        assertEquals("s-3", sessions.loadAll().get(0).getSessionId());
        assertEquals(1, sessions.loadAll().size());
    }

    @Test
    public void sessionsSuccessDropsOnlyTheStatesThatWereSent() {
        DatabaseSetup.put(app, "state", "1", "{\"enabled\":true}", 1L, 0);
        ArrayList<Object> sent = new SessionStore(app).loadStates();
        // A state stored while the upload runs waits for the next one.
        DatabaseSetup.put(app, "state", "2", "{\"enabled\":false}", 2L, 0);
        new SessionsResultHolder(new ProcessJob(app, new PrefsRepository(app)), new ArrayList<>(), sent).onSuccess();
        assertEquals(1, DatabaseSetup.list(app, "state", -1).size());
        assertEquals("2", DatabaseSetup.list(app, "state", -1).get(0).key);
    }

    @Test
    public void workerDoesNothingWithoutConsent() {
        assertEquals(ListenableWorker.Result.success(), new ProcessWorker(app, SerendipityTestSupport.workerParameters()).doWork());
        assertTrue(server.uploads("profile/profile_data").isEmpty());
    }
}

package com.norrilor.serendipity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.location.Location;

import androidx.work.ListenableWorker;

import com.norrilor.serendipity.api.Serendipity;
import com.norrilor.serendipity.internal.cvcql.profile.ProfileTrilean;
import com.norrilor.serendipity.internal.work.DailyWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import app.prefs.PrefsRepository;
import storage.ContainerLocationDao;

public class SerendipityDailyTest extends SerendipityTestSupport {
    @Test
    public void dailyPassFindsHomeFetchesProfilesAndPredictsGenderAndAge() throws Exception {
        Serendipity serendipity = SerendipityTestSupport.start(app, server, "tsliveen-client", "tsliveen-secret");
        serendipity.updateMetadata(new JSONObject().put("postcode", "SW1A 1AA"));
        // Samples taken after start-up at two places (London and Reading).
        long now = System.currentTimeMillis();
        List<Location> samples = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            samples.add(SerendipityLocationTest.location(51.5010 + i * 1e-5, -0.1416, now + 2_000L * (i + 1)));
            samples.add(SerendipityLocationTest.location(51.4545, -0.9781 + i * 1e-5, now + 1_000L * (i + 1)));
        }
        new ContainerLocationDao(app).countRecentLocations(samples, now, 0);

        ListenableWorker.Result result = new DailyWorker(app, SerendipityTestSupport.workerParameters()).doWork();
        assertEquals(ListenableWorker.Result.success(), result);

        SharedPreferences prefs = SerendipityTestSupport.prefs(app);
        // Home from the postcode: its acorn code and district.
        assertEquals(5, prefs.getInt("HOME_FALLBACK", -1));
        assertEquals(1, prefs.getInt("USER_META_ACORN_CODE", -1));
        assertEquals("UKI32", prefs.getString("USER_META_DISTRICT", null));
        assertArrayContains(serendipity.getAudiences(), "1");
        // Profiles served to the framework, checked against what the SDK knows.
        assertEquals(ProfileTrilean.TRUE, PrefsRepository.checkProfile(app, "everyone-in-london"));
        assertTrue(Arrays.asList("male", "female").contains(prefs.getString("GENDER_LGBM", null)));
        assertTrue(Arrays.asList("18-29", "30-39", "40-49", "50-59", "60-69", "70+").contains(prefs.getString("AGE_LGBM", null)));

        // A second pass the same day does nothing.
        prefs.edit().remove("GENDER_LGBM").apply();
        new DailyWorker(app, SerendipityTestSupport.workerParameters()).doWork();
        assertTrue(!prefs.contains("GENDER_LGBM"));
    }

    @Test
    public void unknownFeaturesLeaveTheModelsUnknown() throws Exception {
        SerendipityTestSupport.start(app, server, "tsliveen-client", "tsliveen-secret");
        new DailyWorker(app, SerendipityTestSupport.workerParameters()).doWork();
        SharedPreferences prefs = SerendipityTestSupport.prefs(app);
        assertEquals("unknown", prefs.getString("GENDER_LGBM", null));
        assertEquals("-1", prefs.getString("AGE_LGBM", null));
        assertEquals(ProfileTrilean.INDETERMINATE, PrefsRepository.checkProfile(app, "female-listeners"));
    }

    private static void assertArrayContains(String[] values, String value) {
        assertTrue(Arrays.toString(values), Arrays.asList(values).contains(value));
    }
}

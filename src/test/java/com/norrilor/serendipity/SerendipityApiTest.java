package com.norrilor.serendipity;

import static com.norrilor.serendipity.SerendipityTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.norrilor.serendipity.api.Serendipity;
import com.norrilor.serendipity.api.SerendipityError;
import com.norrilor.serendipity.api.SerendipityListener;
import com.norrilor.serendipity.api.consumption.Consumption;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;

import app.prefs.PrefsRepository;
import audience.AudienceCollector;

public class SerendipityApiTest extends SerendipityTestSupport {
    @Test
    public void appFacingCallsStoreSettingsAndDiscloseAudiencesOnlyWhenAllowed() throws Exception {
        Serendipity serendipity = SerendipityTestSupport.start(app, server, "tsliveen-client", "tsliveen-secret");
        serendipity.setLinkingHash("hash-1");
        serendipity.updateMetadata(new JSONObject().put("subscription", "premium"));
        // Home in central London: the service links its area's audiences.
        new AudienceCollector(app, new PrefsRepository(app)).collectFromLocation(new LatLng(51.5079, -0.1281), 2);

        assertArrayEquals(new String[]{"17"}, serendipity.getAudiences());
        List<String> linked = Arrays.asList(serendipity.getLinkedAudiences());
        assertTrue(linked.containsAll(Arrays.asList("17", "2001", "2002")) && linked.size() == 3);
        assertEquals("true", serendipity.getLinkedAdMeta().get("2001"));
        assertEquals("premium", serendipity.getDebugStatus().get("Subscription Level"));
        assertEquals("5.5.1", serendipity.getDebugStatus().get("SDK Version"));

        serendipity.setAdPersonalisation(false);
        assertEquals(0, serendipity.getAudiences().length);
        assertEquals(0, serendipity.getLinkedAdMeta().size());
        assertEquals("false", serendipity.getDebugStatus().get("SDK Ad Personalisation"));
        assertEquals(0, serendipity.getAdMeta().size());

        serendipity.enableNorrilor(false);
        serendipity.setAdPersonalisation(true);
        assertEquals(0, serendipity.getLinkedAudiences().length);
        serendipity.updateMetadata(new JSONObject().put("subscription", "free"));
        assertEquals("premium", serendipity.getDebugStatus().get("Subscription Level"));
    }

    @Test
    public void consumptionIsPostedAndTheListenerToldOrRefusedWithoutConsent() throws Exception {
        Serendipity serendipity = SerendipityTestSupport.start(app, server, "tsliveen-client", "tsliveen-secret");
        List<String> outcomes = new CopyOnWriteArrayList<>();
        SerendipityListener listener = new SerendipityListener() {
            @Override
            public void onSuccess() {
                outcomes.add("success");
            }

            @Override
            public void onError(SerendipityError error, String message) {
                outcomes.add(error.name());
            }
        };

        serendipity.notifyConsumption(new Consumption("station-7", Consumption.Action.PLAY, Consumption.Delivery.STREAMED,
                new Date(), 0, 0, new JSONObject().put("media_title", "Breakfast")), listener);
        await(() -> outcomes.size() == 1);
        assertEquals("success", outcomes.get(0));
        JsonCheck.equalsAt(server.uploads("core/consumption").get(0), "consumptions.0.media_id", "station-7");
        JsonCheck.equalsAt(server.uploads("core/consumption").get(0), "consumptions.0.metadata.media_title", "Breakfast");

        serendipity.enableNorrilor(false);
        serendipity.notifyConsumption(new Consumption("station-7", Consumption.Action.STOP, Consumption.Delivery.STREAMED,
                new Date(), 0, 0, null), listener);
        await(() -> outcomes.size() == 2);
        assertEquals(SerendipityError.CONSENT_NOT_GRANTED.name(), outcomes.get(1));
    }
}

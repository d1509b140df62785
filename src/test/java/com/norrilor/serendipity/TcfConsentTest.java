package com.norrilor.serendipity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norrilor.serendipity.api.Serendipity;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseTcf;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.consent.TcfConsent;
import app.prefs.PrefsRepository;

public class TcfConsentTest extends SerendipityTestSupport {
    private final SharedPreferences iab = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** A TCF string of 1104+ characters with '1' (or '0') at the vendor's index 1103. */
    private static String vendorBits(char atVendor) {
        return "0".repeat(1103) + atVendor + "0";
    }

    private void iabConsent(String purposeConsents, String purposeInterests, char vendorConsent) {
        iab.edit().putInt("IABTCF_gdprApplies", 1).putInt("IABTCF_PolicyVersion", 4)
                .putString("IABTCF_VendorConsents", vendorBits(vendorConsent))
                .putString("IABTCF_VendorLegitimateInterests", vendorBits('0'))
                .putString("IABTCF_PurposeConsents", purposeConsents)
                .putString("IABTCF_PurposeLegitimateInterests", purposeInterests).apply();
    }

    @Test
    public void startUpStoresTheClientsDefaultsAndIabConsentDecides() throws Exception {
        Serendipity serendipity = SerendipityTestSupport.start(app, server, "tcf-client", "tcf-secret");
        TcfConsent consent = new TcfConsent(app, new PrefsRepository(app));

        // Purpose 1 needs consent (type 1); purpose 3 legitimate interest or consent (type 2).
        iabConsent("1000000000", "0010000000", '1');
        assertTrue(consent.isPersonalisationGranted());
        assertTrue(serendipity.getAudiences().length > 0);

        iabConsent("0010000000", "0010000000", '1');
        assertFalse(consent.isPersonalisationGranted());

        iabConsent("1010000000", "0000000000", '0');
        assertFalse(consent.isPersonalisationGranted());
        assertTrue(serendipity.getAudiences().length == 0);

        // A publisher restriction of 0 on purpose 3 overrides the vendor's type 2.
        iabConsent("1010000000", "0010000000", '1');
        iab.edit().putString("IABTCF_PublisherRestrictions3", vendorBits('0')).apply();
        assertFalse(consent.isPersonalisationGranted());
    }

    @Test
    public void otherModesAndMissingDefaults() {
        PrefsRepository prefs = new PrefsRepository(app);
        TcfConsent consent = new TcfConsent(app, prefs);
        assertFalse(consent.isPersonalisationGranted());

        prefs.setTcfDefaults(new ResponseTcf(1, Collections.emptyMap()));
        assertTrue(consent.isPersonalisationGranted());
        prefs.setAdPersonalisationGranted(false);
        assertFalse(consent.isPersonalisationGranted());

        prefs.setTcfDefaults(new ResponseTcf(2, Collections.emptyMap()));
        prefs.setAdPersonalisationGranted(true);
        assertFalse(consent.isPersonalisationGranted());

        // Mode 3 where GDPR does not apply: the stored setting decides.
        Map<String, Integer> restrictions = new HashMap<>();
        restrictions.put("1", 1);
        prefs.setTcfDefaults(new ResponseTcf(3, restrictions));
        assertTrue(consent.isPersonalisationGranted());
    }
}

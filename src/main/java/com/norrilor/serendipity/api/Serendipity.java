/*
 * Public entry point of the SDK, where a static startup call and per-instance calls share state
 * only through stored preferences and the database, never through fields. with() loads the
 * SQLCipher native libraries and checks the configuration. With stored user consent, it either
 * sets up the database and starts first-time initialisation or starts re-registration, each on a
 * new thread. Each instance method builds a fresh PrefsRepository from the application context and
 * sets up the database first if the framework is not yet registered. It then either writes a
 * preference, starts a background task, or returns audiences gated by user consent and TCF
 * personalisation.
 */
package com.norrilor.serendipity.api;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.prefs.PrefsRepository;
import app.serendipity.SerendipityChecker;

import com.norrilor.serendipity.api.consumption.Consumption;
import com.norrilor.serendipity.api.initialise.ClientConfiguration;
import com.norrilor.serendipity.api.status.DebugStatus;

import tasks.CloudTokenRunnable;
import tasks.ConsumptionRunnable;
import tasks.InitialiseRunnable;
import tasks.LinkedAudiencesType;
import tasks.MessageRunnable;
import tasks.RegisterRunnable;

import app.consent.TcfConsent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONObject;

import storage.DatabaseSetup;

import util.StringUtils;

import audience.AudienceCollector;

/**
 * Main Serendipity interface
 */
public class Serendipity {
    /**
     * Set from getApplicationContext() in the constructor, so every repository, database setup and
     * task thread below is tied to the process-wide context rather than to whatever context the
     * caller passed in.
     */
    public final Context appContext;
    public final LinkedAudiencesType guard;

    /**
     * Initialize Serendipity.
     */
    public static void with(@NonNull Context context, @NonNull ClientConfiguration clientConfiguration) {
        // The @NonNull annotation is not enforced at runtime, so a null context fails fast here.
        // Any context that is not an Application, such as an Activity, is also rejected.
        if (context == null) {
            throw new RuntimeException("Serendipity with() context null");

        } else if (!(context instanceof Application)) {
            throw new RuntimeException("Serendipity.with() must be called from class extending MultiDexApplication");
        }

        // Runs before any database setup or task thread can open the encrypted database. It also
        // runs when the configuration checks below fail.
        SQLiteDatabase.loadLibs(context);

        // Valid only when the configuration is non-null and its id, secret and API all pass
        // StringUtils.hasText; if any check fails, with() returns without error and starts
        // nothing.
        boolean checksValid = clientConfiguration != null
                && StringUtils.hasText(clientConfiguration.getClientId())
                && StringUtils.hasText(clientConfiguration.getClientSecret())
                && StringUtils.hasText(clientConfiguration.getClientApi());

        if (checksValid) {
            // Invoke task class in a new thread.
            final PrefsRepository prefsRepository = new PrefsRepository(context);

            // Nothing starts without the consent flag stored by enableNorrilor, so
            // enableNorrilor(true) must have been called, in this or an earlier run, before with()
            // does any work.
            if(prefsRepository.isUserConsentGranted()) {
                if (!prefsRepository.isFrameworkRegistered()) {

                    // On the first-time path the database is created synchronously on the caller's
                    // thread before InitialiseRunnable is started, so the worker thread finds it
                    // already set up.
                    DatabaseSetup.setUp(context);

                    Thread tw = new Thread(new InitialiseRunnable(prefsRepository, context, clientConfiguration));

                    tw.start();
                }
                else {
                    // On the already-registered path the API from this configuration is stored
                    // before RegisterRunnable is started with the same repository. Id and secret
                    // are not stored here.
                    prefsRepository.setClientApi(clientConfiguration.getClientApi());
                    Thread tw = new Thread(new RegisterRunnable(context, prefsRepository));
                    tw.start();
                }
            }
        }
    }

    /**
     * Touches no preferences or database; all such work happens lazily inside each method.
     */
    public Serendipity(@NonNull Context context) {
        if (context == null) {
            throw new RuntimeException("Serendipity context null");
        }
        this.appContext = context.getApplicationContext();
        this.guard = new LinkedAudiencesType();
    }

    /**
     * Control the state of Serendipity.
     */
    public void enableNorrilor(boolean enable) {

        PrefsRepository prefsRepository = new PrefsRepository(this.appContext);
        // Set up the database and reload the prefs if the framework isn't registered yet.
        if (!prefsRepository.isFrameworkRegistered()) {
            DatabaseSetup.setUp(this.appContext);
            prefsRepository = new PrefsRepository(this.appContext);
        }
        // This flag gates with(), the token upload in onNewToken, updateMetadata and all four
        // audience getters. Passing false makes the getters return empty results.
        prefsRepository.setUserConsentGranted(enable);
    }

    /**
     * Notify Serendipity of a consumption to track.
     */
    public void notifyConsumption(@NonNull Consumption consumption, @Nullable SerendipityListener listener) {

        // Has no consent check and returns at once; the consumption and the listener, which may be
        // null, are handed to ConsumptionRunnable on a new thread.
        PrefsRepository prefsRepository = new PrefsRepository(this.appContext);
        Thread tw = new Thread(new ConsumptionRunnable(prefsRepository, listener, appContext, consumption));
        tw.start();
    }

    /**
     * Provide Serendipity your obtained client cloud messaging token.
     */
    @SuppressWarnings("WeakerAccess")
    public void onNewToken(@NonNull String newToken) {

        PrefsRepository prefsRepository = new PrefsRepository(this.appContext);
        if (!prefsRepository.isFrameworkRegistered()) {
            DatabaseSetup.setUp(this.appContext);
            prefsRepository = new PrefsRepository(this.appContext);
        }

        // A blank token is ignored entirely, but the database setup above has already run.
        if (StringUtils.hasText(newToken)) {

            prefsRepository.setCloudMessagingToken(newToken);

            // Registration is read from the repository rebuilt after any setup above. The token is
            // uploaded at most once per CLOUD_TOKEN_SENT flag, and only with consent and a
            // registered framework.
            if (prefsRepository.isUserConsentGranted() && prefsRepository.isFrameworkRegistered() && !prefsRepository.preferences.getBoolean("CLOUD_TOKEN_SENT", false)) {

                // The flag is set before the thread starts, so a second onNewToken call arriving
                // while the first upload is still running does not start another upload.
                prefsRepository.markCloudTokenSent();
                Thread tw = new Thread(new CloudTokenRunnable(appContext, prefsRepository));
                tw.start();
            }
        }
    }

    /**
     * Called when a cloud message is received.
     */
    public boolean onMessageReceived(@NonNull Map<String, String> messageData, @NonNull String token) {

        PrefsRepository prefsRepository = new PrefsRepository(this.appContext);
        if (!prefsRepository.isFrameworkRegistered()) {
            DatabaseSetup.setUp(this.appContext);
            prefsRepository = new PrefsRepository(this.appContext);
        }
        if (StringUtils.hasText(token)) {
            // Refreshes the stored token from each message that carries one, but unlike onNewToken
            // it never starts an upload.
            prefsRepository.setCloudMessagingToken(token);
        }

        // Has no consent check. The return value tells the caller whether the message was handed
        // to MessageRunnable; for false, nothing else happens and the caller can route the message
        // elsewhere.
        boolean isSerendipity = SerendipityChecker.isSerendipity(messageData);
        if (isSerendipity) {
            Thread tw = new Thread(new MessageRunnable(prefsRepository, appContext, messageData));
            tw.start();
        }

        return isSerendipity;
    }

    /**
     * Obtain user audiences.
     */
    @NonNull
    public String[] getAudiences() {

        // Access the prefs repository.
        PrefsRepository prefsRepository = new PrefsRepository(this.appContext);
        if (!prefsRepository.isFrameworkRegistered()) {
            DatabaseSetup.setUp(this.appContext);
            prefsRepository = new PrefsRepository(this.appContext);
        }

        // Make audience collector.
        final AudienceCollector audienceCollector = new AudienceCollector(this.appContext, prefsRepository);

        // Check we are allowed to disclose audiences.
        if (!prefsRepository.isUserConsentGranted()) {
            // An empty array rather than null keeps the @NonNull contract; all four getters use
            // the same two gates, consent first, then TCF personalisation.
            return new String[0];

        }
        TcfConsent tcfConsent = new TcfConsent(this.appContext, prefsRepository);
        if (!tcfConsent.isPersonalisationGranted()) {
            return new String[0];

        }


        // Collate audiences.
        final Map<String, String> collection = audienceCollector.collect();


        // The list of consumed audiences is empty here, so no keys are added.
        for(final String audienceConsumed: new ArrayList<String>()) {
            collection.put(audienceConsumed, "");
        }

        // Extract keys from the hashmap and transform to a string array.
        final String [] ret = new ArrayList<>(collection.keySet()).toArray(new String [0]);

        Objects.toString(Arrays.asList(ret));
        // Only keys are returned and their order follows the collector map's iteration; the values
        // in the map are dropped.
        return ret;
    }

    /**
     * Obtain user audiences as a map.
     */
    @NonNull
    public Map<String,String> getAdMeta() {

        // Access the prefs repository.
        PrefsRepository prefsRepository = new PrefsRepository(this.appContext);
        if (!prefsRepository.isFrameworkRegistered()) {
            DatabaseSetup.setUp(this.appContext);
            prefsRepository = new PrefsRepository(this.appContext);
        }

        // Make audience collector.
        final AudienceCollector audienceCollector = new AudienceCollector(this.appContext, prefsRepository);

        // Check we are allowed to disclose audiences.
        if (!prefsRepository.isUserConsentGranted()) {
            return new HashMap<>();
        }
        TcfConsent tcfConsent = new TcfConsent(this.appContext, prefsRepository);
        if (!tcfConsent.isPersonalisationGranted()) {
            return new HashMap<>();
        }

        // Returns the collector's map directly, with the same gates as getAudiences but without
        // any linked audiences.
        final Map<String, String> ret = audienceCollector.collect();

        return ret;
    }




    /**
     * Obtain user audiences including those linked to the client.
     */
    @NonNull
    public String [] getLinkedAudiences() {

        // Access the prefs repository.
        PrefsRepository prefsRepository = new PrefsRepository(this.appContext);
        if (!prefsRepository.isFrameworkRegistered()) {
            DatabaseSetup.setUp(this.appContext);
            prefsRepository = new PrefsRepository(this.appContext);
        }

        // Make audience collector.
        final AudienceCollector audienceCollector = new AudienceCollector(this.appContext, prefsRepository);

        // Check we are allowed to disclose audiences.
        if (!prefsRepository.isUserConsentGranted()) {
            return new String[0];
        }

        TcfConsent tcfConsent = new TcfConsent(this.appContext, prefsRepository);
        if(!tcfConsent.isPersonalisationGranted()) {
            return new String[0];
        }

        // Collate audiences.
        final Map<String, String> collection = audienceCollector.collect();

        // Linked audiences are added as keys, so one already returned by the collector is not
        // duplicated; for example, collected {a, b} plus linked [b, c] gives a, b and c in map
        // order.
        for(final String audience : prefsRepository.getLinkedAudiences()) {
            collection.put(audience, "");
        }

        // Extract keys from the hashmap and transform to a string array.
        final String [] ret = new ArrayList<>(collection.keySet()).toArray(new String [0]);

        Objects.toString(Arrays.asList(ret));
        return ret;
    }


    /**
     * Obtain user audiences including those linked to the client, as a map.
     */
    @NonNull
    public Map<String,String> getLinkedAdMeta() {

        // Access the prefs repository.
        PrefsRepository prefsRepository = new PrefsRepository(this.appContext);
        if (!prefsRepository.isFrameworkRegistered()) {
            DatabaseSetup.setUp(this.appContext);
            prefsRepository = new PrefsRepository(this.appContext);
        }

        // Make audience collector.
        final AudienceCollector audienceCollector = new AudienceCollector(this.appContext, prefsRepository);

        // Assigned in each of the three branches below, so a single return covers both empty cases
        // and the merged case.
        Map<String,String> ret;

        // Check we are allowed to disclose audiences.
        if (!prefsRepository.isUserConsentGranted()) {
            ret = new HashMap<>();
        }
        else {

            TcfConsent tcfConsent = new TcfConsent(this.appContext, prefsRepository);
            if (!tcfConsent.isPersonalisationGranted()) {
                ret = new HashMap<>();
            } else
            {

                // Collate audiences.
                final Map<String, String> collection = audienceCollector.collect();

                for (final String audience : prefsRepository.getLinkedAudiences()) {
                    // Linked entries get the value "true", replacing the collector's value for the
                    // same key; for example, collected {a: x} plus linked [a, c] gives {a: "true",
                    // c: "true"}.
                    collection.put(audience, String.valueOf(true));
                }

                ret = collection;
            }
        }

        return ret;
    }


    /**
     * This method can be used to control ad personalisation.
     */
    public void setAdPersonalisation(final boolean enable) {

        PrefsRepository prefsRepo = new PrefsRepository(this.appContext);
        if (!prefsRepo.isFrameworkRegistered()) {
            DatabaseSetup.setUp(this.appContext);
            prefsRepo = new PrefsRepository(this.appContext);
        }
        // Stored whatever the consent state, unlike updateMetadata.
        prefsRepo.setAdPersonalisationGranted(enable);
    }


    /**
     * Deprecated method stub.
     */
    @Deprecated
    public void consentsGranted(boolean b) {
    }

    /**
     * Stores metadata only when consent is granted. A null or empty object is replaced by a new
     * JSONObject, so what is stored is never null. DebugStatus reads its "subscription" field
     * through getUserMetadata.
     */
    public void updateMetadata(@NonNull JSONObject metadata) {

        PrefsRepository prefsRepo = new PrefsRepository(this.appContext);
        if (!prefsRepo.isFrameworkRegistered()) {
            DatabaseSetup.setUp(this.appContext);
            prefsRepo = new PrefsRepository(this.appContext);
        }

        if (prefsRepo.isUserConsentGranted()) {
            prefsRepo.setUserMetadata(metadata != null && metadata.length() > 0 ? metadata : new JSONObject());
        }
    }

    /**
     * Set the linking hash.
     */
    public void setLinkingHash(@NonNull String value) {

        PrefsRepository prefsRepository = new PrefsRepository(this.appContext);
        if (!prefsRepository.isFrameworkRegistered()) {
            DatabaseSetup.setUp(this.appContext);
            prefsRepository = new PrefsRepository(this.appContext);
        }
        // Stored without any consent or text check.
        prefsRepository.setClientHash(value);
    }

    /**
     * Returns a snapshot of preference state as strings from DebugStatus, after the same lazy
     * database setup as the other methods.
     */
    @NonNull
    public Map<String, String> getDebugStatus() {

        PrefsRepository prefsRepository = new PrefsRepository(this.appContext);
        if (!prefsRepository.isFrameworkRegistered()) {
            DatabaseSetup.setUp(this.appContext);
            prefsRepository = new PrefsRepository(this.appContext);
        }
        return new DebugStatus().getDebugStatus(prefsRepository);
    }
}

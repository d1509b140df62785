// Stand-in for the Tealium Android library (com.tealium:library, not served): only the members
// the app calls. One named instance per account/profile; its persistent data sources are plain
// SharedPreferences holding the visitor "uuid" the app hands to Branch, Welredor and sign-in.
// Tracking calls are written to the log, nothing is sent.
package com.tealium.library;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Tealium {
    private static final Map<String, Tealium> INSTANCES = new HashMap<>();

    private final Config config;
    private final DataSources dataSources;

    private Tealium(String name, Config config) {
        this.config = config;
        SharedPreferences prefs = config.application.getSharedPreferences(
                "tealium.datasources." + name, Context.MODE_PRIVATE);
        if (!prefs.contains("uuid")) {
            prefs.edit().putString("uuid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        this.dataSources = new DataSources(prefs);
    }

    public static synchronized Tealium createInstance(String name, Config config) {
        Tealium instance = new Tealium(name, config);
        INSTANCES.put(name, instance);
        return instance;
    }

    public static synchronized Tealium getInstance(String name) {
        return INSTANCES.get(name);
    }

    public DataSources getDataSources() {
        return dataSources;
    }

    public String getProfileName() {
        return config.profile;
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
        Log.d("Tealium", "event " + eventName + " " + data);
    }

    public void trackView(String viewName, Map<String, ?> data) {
        Log.d("Tealium", "view " + viewName + " " + data);
    }

    public static final class DataSources {
        private final SharedPreferences persistent;

        DataSources(SharedPreferences persistent) {
            this.persistent = persistent;
        }

        public SharedPreferences getPersistentDataSources() {
            return persistent;
        }
    }

    public static final class Config {
        final Application application;
        final String account;
        final String profile;
        final String environment;

        private Config(Application application, String account, String profile, String environment) {
            this.application = application;
            this.account = account;
            this.profile = profile;
            this.environment = environment;
        }

        public static Config create(Application application, String account, String profile,
                String environment) {
            return new Config(application, account, profile, environment);
        }
    }
}

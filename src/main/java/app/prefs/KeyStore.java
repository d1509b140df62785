package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.security.SecureRandom;

/**
 * The passphrase of the SDK's encrypted database: 32 random bytes made on first use and kept in
 * the app's private preferences. Returns (passphrase, preferences name).
 */
public final class KeyStore {
    private static final String PREFS = "norrilor_key_store";

    private KeyStore() {
    }

    public static synchronized Pair<String, String> loadKeyPair(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = prefs.getString("DB_KEY", null);
        if (key == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            key = hex.toString();
            prefs.edit().putString("DB_KEY", key).apply();
        }
        return new Pair<>(key, PREFS);
    }
}

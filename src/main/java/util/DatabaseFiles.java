package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

import app.prefs.PrefsRepository;

/** Device and install identifiers and database file checks. */
public final class DatabaseFiles {
    private DatabaseFiles() {
    }

    /** A random id kept for the life of the app's data. */
    public static String getDeviceId(Context context) {
        return stableId(context, "DEVICE_ID");
    }

    public static String getInstallId(Context context) {
        return stableId(context, "INSTALL_ID");
    }

    private static synchronized String stableId(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PrefsRepository.PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean exists(Context context, String databaseName) {
        return context.getDatabasePath(databaseName).exists();
    }
}

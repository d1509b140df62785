package storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.prefs.PrefsRepository;

import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

import util.StringUtils;

/**
 * Records in the preferences which databases SQLCipher reports as migrated.
 */
public final class CipherMigrationHook implements SQLiteDatabaseHook {

	public Context context;

	@Override public final void preKey(SQLiteDatabase database) {
	}

	@Override
	public final void postKey(SQLiteDatabase database) {
        String path = database.getPath();
        if (!StringUtils.hasText(path)) {
            return;
        }
        // For example, "/data/app/databases/cvc_peripheral.db" yields "cvc_peripheral.db", the key
        // used in the status map.
        String dbName = Uri.parse(path).getLastPathSegment();
        if (!StringUtils.hasText(dbName)) {
        	return;
        }
        try {
            Cursor c = database.rawQuery("PRAGMA cipher_migrate", new String[0]);
            if (c != null && c.moveToFirst()) {
                String result = c.getString(0);

                if (!c.isClosed()) {
                    c.close();
                }

                // A null result also differs from "0", so it is recorded as migrated.
                if (!"0".equals(result)) {
                	if (context != null) {
                        final PrefsRepository prefs = new PrefsRepository(context);
                        Map<String, Integer> dbMigrationStatus = prefs.getDbMigrationStatus();
                        // Replaces any earlier status for this name, then the whole map is written
                        // back.
                        dbMigrationStatus.put(dbName, 2);
                        prefs.setDbMigrationStatus(dbMigrationStatus);
                    }
                }
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, so postKey never throws.
            e.printStackTrace();
        }
    }
}

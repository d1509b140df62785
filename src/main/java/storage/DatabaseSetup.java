package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's local store, analytics_counts.db: one table of records, each a kind (analytics,
 * count, session, action, ...), a key, a JSON body, a time and a state (e.g. uploaded).
 */
public final class DatabaseSetup extends SQLiteOpenHelper {
    public static final String NAME = "analytics_counts.db";
    private static DatabaseSetup instance;
    private static Context owner;

    /** One stored record. */
    public static final class Row {
        public final String key;
        public final String body;
        public final long time;
        public final int state;

        Row(String key, String body, long time, int state) {
            this.key = key;
            this.body = body;
            this.time = time;
            this.state = state;
        }
    }

    private DatabaseSetup(Context context) {
        super(context.getApplicationContext(), NAME, null, 1);
    }

    /** Creates the store if it is not there yet. */
    public static void setUp(Context context) {
        open(context);
    }

    public static synchronized SQLiteDatabase open(Context context) {
        if (instance == null || owner != context.getApplicationContext()) {
            if (instance != null) {
                instance.close();
            }
            owner = context.getApplicationContext();
            instance = new DatabaseSetup(context);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE records (kind TEXT NOT NULL, record_key TEXT NOT NULL, body TEXT, "
                + "time INTEGER NOT NULL DEFAULT 0, state INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (kind, record_key))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static void put(Context context, String kind, String key, String body, long time, int state) {
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        values.put("record_key", key);
        values.put("body", body);
        values.put("time", time);
        values.put("state", state);
        open(context).insertWithOnConflict("records", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Rows of a kind, oldest first; state -1 means any state. */
    public static List<Row> list(Context context, String kind, int state) {
        List<Row> rows = new ArrayList<>();
        String where = state == -1 ? "kind = ?" : "kind = ? AND state = ?";
        String[] args = state == -1 ? new String[]{kind} : new String[]{kind, String.valueOf(state)};
        try (Cursor cursor = open(context).query("records", new String[]{"record_key", "body", "time", "state"},
                where, args, null, null, "time, rowid")) {
            while (cursor.moveToNext()) {
                rows.add(new Row(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3)));
            }
        }
        return rows;
    }

    public static Row get(Context context, String kind, String key) {
        try (Cursor cursor = open(context).query("records", new String[]{"record_key", "body", "time", "state"},
                "kind = ? AND record_key = ?", new String[]{kind, key}, null, null, null)) {
            return cursor.moveToFirst() ? new Row(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3)) : null;
        }
    }

    public static void setState(Context context, String kind, String key, int state) {
        ContentValues values = new ContentValues();
        values.put("state", state);
        open(context).update("records", values, "kind = ? AND record_key = ?", new String[]{kind, key});
    }

    public static void delete(Context context, String kind, String key) {
        open(context).delete("records", "kind = ? AND record_key = ?", new String[]{kind, key});
    }

    public static void deleteKind(Context context, String kind) {
        open(context).delete("records", "kind = ?", new String[]{kind});
    }

    public static int count(Context context, String kind, long since) {
        try (Cursor cursor = open(context).rawQuery("SELECT COUNT(*) FROM records WHERE kind = ? AND time >= ?",
                new String[]{kind, String.valueOf(since)})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}

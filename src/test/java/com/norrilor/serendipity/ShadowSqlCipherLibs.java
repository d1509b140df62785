package com.norrilor.serendipity;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * SQLCipher's native library is built for Android only and cannot load on the JVM that runs the
 * tests; this test shadow lets Serendipity.with's loadLibs call pass. Everything else runs for real.
 */
@Implements(className = "net.sqlcipher.database.SQLiteDatabase", isInAndroidSdk = false)
public class ShadowSqlCipherLibs {
    @Implementation
    protected static void loadLibs(Context context) {
    }
}

/*
 * Static helpers that check a permission for the current process and user id, and resolve a color
 * resource through a Context.
 */
package com.onesignal;

import android.content.Context;

public abstract class AndroidUtils {

    public static int getPermissionStatus(Context context, String permission) {
        try {
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        } catch (Throwable t) {
            // Any throwable from the check maps to -1.
            return -1;
        }
    }

    public static int getColorValue(Context context, int colorId) {
        return context.getColor(colorId);
    }

}

package sdkpermissions

import android.content.pm.PackageManager
import androidx.core.content.PermissionChecker
import sdk.ApplicationContextHolder

/** The permissions the SDK's features use, as one '0'/'1' flag each (granted), in this order. */
object SdkPermissions {
    private val permissions = listOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.RECORD_AUDIO,
        android.Manifest.permission.WRITE_CALENDAR,
        android.Manifest.permission.READ_PHONE_STATE,
        android.Manifest.permission.ACTIVITY_RECOGNITION
    )

    val oblenoPermissionsString: String
        get() {
            val context = ApplicationContextHolder.applicationContext ?: return ""
            return permissions.joinToString("") {
                if (PermissionChecker.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED) "1" else "0"
            }
        }
}

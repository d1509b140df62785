/*
 * Stand-in for the QuickPermissions Kotlin library (com.github.quickpermissions, JitPack only, not
 * served here): runs the callback when every permission is held; otherwise asks for them from the
 * activity and hands over to the options' denied callback, which re-checks what was granted.
 */
package com.livinglifetechway.quickpermissions_kotlin

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions

fun Context.runWithPermissions(
    vararg permissions: String,
    options: QuickPermissionsOptions = QuickPermissionsOptions(),
    callback: () -> Unit
): Any? {
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        callback()
        return null
    }
    (this as? Activity)?.let { ActivityCompat.requestPermissions(it, missing.toTypedArray(), REQUEST_CODE) }
    options.permissionsDeniedMethod?.invoke()
    return null
}

private const val REQUEST_CODE = 199

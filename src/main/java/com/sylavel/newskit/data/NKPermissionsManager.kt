/*
 * Wraps RxPermissions to check, request and enforce runtime permissions for a FragmentActivity,
 * and creates a fresh RxPermissions for each call.
 */
package com.sylavel.newskit.data

import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

open class NKPermissionsManager {

    fun isGranted(activity: FragmentActivity, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The returned transformer ignores upstream values: each emission requests the permission and
     * emits whether it was granted.
     */
    fun <T> ensure(activity: FragmentActivity, permission: String): ObservableTransformer<T, Boolean> {
        val rxPermissions = RxPermissions(activity)
        return rxPermissions.ensure(permission)
    }

    fun <T> ensure(activity: FragmentActivity, observable: Observable<T>, permission: String): Observable<T> {
        val rxPermissions = RxPermissions(activity)
        // The single dummy value only triggers one permission request. If the permission is
        // granted, the caller's observable is subscribed; otherwise the stream fails. When the
        // system would still show a rationale, the error is a SecurityException; when it would
        // not, as after the user opts out of further prompts, it is
        // PermissionDialogHiddenException.
        return Observable.just(1)
                .compose(rxPermissions.ensure(permission))
                .flatMap { granted: Boolean ->
                    if (granted) observable
                    else rxPermissions
                            .shouldShowRequestPermissionRationale(activity, permission)
                            .flatMap { shouldShowRequestPermissionRationale ->
                                if (shouldShowRequestPermissionRationale) {
                                    Observable.error(SecurityException("Requested permission $permission denied"))
                                } else {
                                    Observable.error(PermissionDialogHiddenException())
                                }
                            }
                }
    }

    fun requestPermissions(activity: FragmentActivity, vararg permissions: String): Observable<Boolean> {
        val rxPermissions = RxPermissions(activity)
        // Requests all the given permissions together and, per RxPermissions, emits true only if
        // every one is granted.
        return rxPermissions.request(*permissions)
    }

}

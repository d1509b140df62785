// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, served only from JitPack): the
// members NewsKit's NKPermissionsManager calls. Permissions are asked through a headless fragment
// and each request emits whether every permission was granted.
package com.tbruyelle.rxpermissions2

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject

class RxPermissions(private val activity: FragmentActivity) {

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun request(vararg permissions: String): Observable<Boolean> {
        if (permissions.all { isGranted(it) }) return Observable.just(true)
        return Observable.defer {
            val fragment = requestFragment()
            val results = PublishSubject.create<Boolean>()
            fragment.pending[REQUEST_CODE] = results
            fragment.requestPermissions(permissions.toList().toTypedArray(), REQUEST_CODE)
            results.take(1)
        }
    }

    fun <T> ensure(vararg permissions: String): ObservableTransformer<T, Boolean> =
        ObservableTransformer { trigger -> trigger.flatMap { request(*permissions) } }

    fun shouldShowRequestPermissionRationale(activity: Activity, vararg permissions: String): Observable<Boolean> =
        Observable.just(permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })

    private fun requestFragment(): PermissionsFragment {
        val manager = activity.supportFragmentManager
        (manager.findFragmentByTag(TAG) as? PermissionsFragment)?.let { return it }
        return PermissionsFragment().also {
            manager.beginTransaction().add(it, TAG).commitNow()
        }
    }

    class PermissionsFragment : Fragment() {
        internal val pending = mutableMapOf<Int, PublishSubject<Boolean>>()

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            pending.remove(requestCode)?.onNext(
                grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            )
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}

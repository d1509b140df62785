/*
 * Wraps two Cast framework calls: fetching the shared CastContext without letting exceptions
 * escape, and adding the Cast button to a menu only once NewskitChromecast reports itself
 * initialized.
 */
package com.sylavel.newskit.chromecast

import android.app.Activity
import android.content.Context
import android.view.Menu

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.sylavel.newskit.chromecast.api.NewskitChromecast

import timber.log.Timber

object CastUtils {

    /**
     * Logs and returns null instead of throwing, so callers can treat null as Cast being
     * unavailable.
     */
    fun safeGetCastContext(context: Context): CastContext? {
        return try {
            CastContext.getSharedInstance(context.applicationContext)
        } catch (e: Exception) {
            Timber.e(e, "Failed to initialize CastContext.")
            null
        }
    }

    fun setupCastMenuItem(activity: Activity, menu: Menu) {
        val isChromecastEnabled = NewskitChromecast.INSTANCE?.isInitialized == true
        if (!isChromecastEnabled) {
            Timber.e("Attempting to setup Cast menu item when Chromecast is disabled.")
            return
        }
        // The menu resource must be inflated first, because the button setup looks up
        // media_route_menu_item inside it.
        activity.menuInflater.inflate(R.menu.cast_menu, menu)
        CastButtonFactory.setUpMediaRouteButton(
            activity.applicationContext,
            menu,
            R.id.media_route_menu_item
        )
    }

}

/*
 * Builds the persisted screen view from the host TheaterActivity's view model, throwing
 * IllegalStateException when hosted by any other activity; if the app, theater or persisted screen
 * value is null it logs an error and returns no view.
 */
package com.news.screens.ui.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.news.screens.ui.theater.TheaterActivity

import timber.log.Timber

open class PersistedScreenFragment: BasePersistedScreenFragment() {

    override fun onCreateView(inflater: LayoutInflater,
                              parent: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val activity = activity as? TheaterActivity
                ?: throw IllegalStateException("PersistedScreenFragment must me attached to TheaterActivity")

        val app = activity.theaterActivityViewModel.app.value
        val theater = activity.theaterActivityViewModel.theater.value
        val screen = activity.theaterActivityViewModel.persistedScreen.value

        if (app == null || theater == null || screen == null) {
            Timber.e("Missing values for persisted screen. App: $app, theater: $theater, screen: $screen")
            return null
        }

        return createScreenView(inflater, app, theater, screen)
    }

    companion object {
        /**
         * JvmField exposes the tag, the class's simple name, as a static field to Java callers.
         */
        @JvmField
        val TAG = PersistedScreenFragment::class.java.simpleName
    }
}

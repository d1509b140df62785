/*
 * Builds the persisted screen view from the view model of the parent BaseTheaterFragment, throwing
 * IllegalStateException if the parent is anything else.
 */
package com.news.screens.ui.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.news.screens.ui.theater.fragment.BaseTheaterFragment

import timber.log.Timber

open class ChildPersistedScreenFragment: BasePersistedScreenFragment() {

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val fragment = parentFragment as? BaseTheaterFragment
                ?: throw IllegalStateException("ChildPersistedScreenFragment must me attached to BaseTheaterFragment")

        // A null data value becomes a pair of nulls, so any missing app, theater or screen logs an
        // error and returns no view.
        val (app, theater) = fragment.viewModel.data.value ?: (null to null)
        val screen = fragment.viewModel.persistedScreen.value?.screen

        if (app == null || theater == null || screen == null) {
            Timber.e("Missing values for persisted screen. App: $app, theater: $theater, screen: $screen")
            return null
        }

        return createScreenView(inflater, app, theater, screen)
    }
}

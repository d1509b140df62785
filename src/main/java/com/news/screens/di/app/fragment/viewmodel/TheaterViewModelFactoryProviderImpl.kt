/*
 * Picks the injected theater entry that matches the params' class and wraps both in a
 * TheaterViewModelFactory.
 */
package com.news.screens.di.app.fragment.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.news.screens.ui.theater.fragment.TheaterFragmentParams

open class TheaterViewModelFactoryProviderImpl(
    val entries: Set<TheaterViewModelEntry>,
) : TheaterViewModelFactoryProvider {
    override fun get(params: TheaterFragmentParams): ViewModelProvider.Factory {
        // Matching uses exact class equality; if the set held two entries for one type, the first
        // in iteration order would win.
        val entry = entries.find { it.paramType == params::class }
        checkNotNull(entry) { "Can't make ViewModel for params type: ${params::class}" }
        return TheaterViewModelFactory(entry, params)
    }
}

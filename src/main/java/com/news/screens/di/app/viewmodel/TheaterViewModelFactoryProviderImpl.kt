/*
 * Finds the entry registered for the runtime class of the given theater params and wraps that
 * entry and the params in a TheaterViewModelFactory.
 */
package com.news.screens.di.app.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.news.screens.ui.theater.fragment.TheaterFragmentParams

open class TheaterViewModelFactoryProviderImpl(
        val entries: Set<TheaterViewModelEntry>
) : TheaterViewModelFactoryProvider {

    override fun get(params: TheaterFragmentParams): ViewModelProvider.Factory {
        // Matching uses the exact class, so a subclass of a registered params type finds no entry
        // and throws.
        val entry = entries.firstOrNull { it.paramType == params::class }
                ?: throw IllegalStateException("Can't make ViewModel for params type: ${params::class}")

        return TheaterViewModelFactory(
                entry,
                params
        )
    }
}

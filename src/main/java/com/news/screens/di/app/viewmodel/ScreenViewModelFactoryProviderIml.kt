/*
 * Finds the entry registered for the runtime class of the given screen params and wraps that entry
 * and the params in a ScreenViewModelFactory.
 */
package com.news.screens.di.app.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.news.screens.ui.screen.fragment.ScreenFragmentParams

open class ScreenViewModelFactoryProviderIml(
        val entries: Set<ScreenViewModelEntry>
) : ScreenViewModelFactoryProvider {

    override fun get(params: ScreenFragmentParams): ViewModelProvider.Factory {
        // Matching uses the exact class, so a subclass of a registered params type finds no entry
        // and throws.
        val entry = entries.firstOrNull { it.paramType == params::class }
                ?: throw IllegalStateException("Can't make ViewModel for params type: ${params::class}")

        return ScreenViewModelFactory(
                entry,
                params
        )
    }
}

/*
 * Picks the injected entry that matches the params' class and wraps both in a
 * ScreenViewModelFactory.
 */
package com.news.screens.di.app.fragment.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.news.screens.ui.screen.fragment.ScreenFragmentParams

open class ScreenViewModelFactoryProviderImpl(
    val entries: Set<ScreenViewModelEntry>,
) : ScreenViewModelFactoryProvider {
    override fun get(params: ScreenFragmentParams): ViewModelProvider.Factory {
        // Matching uses exact class equality, so a subclass of a registered param type finds no
        // entry and fails the check below.
        val entry = entries.find { it.paramType == params::class }
        checkNotNull(entry) { "Can't make ViewModel for params type: ${params::class}" }
        return ScreenViewModelFactory(entry, params)
    }
}

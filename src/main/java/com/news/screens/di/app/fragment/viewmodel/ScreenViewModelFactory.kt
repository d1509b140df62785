/*
 * Adapts one chosen entry and its params to ViewModelProvider.Factory, so the provider builds that
 * entry's view model.
 */
package com.news.screens.di.app.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.news.screens.ui.screen.fragment.ScreenFragmentParams

class ScreenViewModelFactory(
    val entry: ScreenViewModelEntry,
    val params: ScreenFragmentParams,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is the entry's view model type or a supertype of it;
        // otherwise throws IllegalStateException.
        check(modelClass.isAssignableFrom(entry.viewModelType.java)) {
            "Can't create ViewModel type: $modelClass"
        }
        return modelClass.cast(entry.createViewModel(params))!!
    }
}

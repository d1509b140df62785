/*
 * Adapts one theater entry and its params to ViewModelProvider.Factory, so the provider builds
 * that entry's view model.
 */
package com.news.screens.di.app.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.news.screens.ui.theater.fragment.TheaterFragmentParams

class TheaterViewModelFactory(
    val entry: TheaterViewModelEntry,
    val params: TheaterFragmentParams,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class must equal the entry's view model type or be a supertype of it, or
        // else this throws IllegalStateException.
        check(modelClass.isAssignableFrom(entry.viewModelType.java)) {
            "Can't create ViewModel type: $modelClass"
        }
        return modelClass.cast(entry.createViewModel(params))!!
    }
}

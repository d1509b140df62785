/*
 * Builds the single view model type its entry declares from the params it was given, and refuses
 * any requested class that the entry's type cannot be assigned to.
 */
package com.news.screens.di.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.news.screens.ui.screen.fragment.ScreenFragmentParams

class ScreenViewModelFactory(
        val entry: ScreenViewModelEntry,
        val params: ScreenFragmentParams
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for the entry's own type or a supertype, such as ViewModel itself, passes; a
        // subtype or unrelated class throws.
        if (!modelClass.isAssignableFrom(entry.viewModelType.java)) {
            throw IllegalStateException("Can't create ViewModel type: $modelClass")
        }
        return modelClass.cast(entry.createViewModel(params))!!
    }
}

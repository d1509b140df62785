/*
 * Links ScreenViewModelFactory lookups for ScreenFragmentParams.Simple to SimpleScreenViewModel,
 * building each view model from those params and the BarStyleApplier held here.
 */
package com.news.screens.di.app.viewmodel

import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.viewmodel.ScreenViewModel
import com.news.screens.ui.screen.fragment.viewmodel.SimpleScreenViewModel
import kotlin.reflect.KClass

class SimpleScreenViewModelEntry(
        val barStyleApplier: BarStyleApplier
) : ScreenViewModelEntry {

    override val paramType: KClass<out ScreenFragmentParams>
        get() = ScreenFragmentParams.Simple::class

    override val viewModelType: KClass<out ScreenViewModel>
        get() = SimpleScreenViewModel::class


    override fun createViewModel(params: ScreenFragmentParams): ScreenViewModel {
        // The provider picks this entry only when the params' class equals paramType, so the cast
        // holds on that path; a caller passing another params subtype gets a ClassCastException.
        val simpleParams = params as ScreenFragmentParams.Simple
        return SimpleScreenViewModel(simpleParams, barStyleApplier)
    }

}

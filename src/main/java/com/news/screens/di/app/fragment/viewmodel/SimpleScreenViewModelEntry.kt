/*
 * Maps ScreenFragmentParams.Simple to a SimpleScreenViewModel that receives the params and the bar
 * style applier.
 */
package com.news.screens.di.app.fragment.viewmodel

import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.viewmodel.ScreenViewModel
import com.news.screens.ui.screen.fragment.viewmodel.SimpleScreenViewModel
import kotlin.reflect.KClass

open class SimpleScreenViewModelEntry(
    val barStyleApplier: BarStyleApplier,
) : ScreenViewModelEntry {

    override val paramType: KClass<*>
        get() = ScreenFragmentParams.Simple::class

    override val viewModelType: KClass<*>
        get() = SimpleScreenViewModel::class

    override fun createViewModel(params: ScreenFragmentParams): ScreenViewModel {
        // The cast smart-casts params for the constructor below and throws ClassCastException if
        // anything other than Simple params arrives.
        params as ScreenFragmentParams.Simple
        return SimpleScreenViewModel(params, barStyleApplier)
    }
}

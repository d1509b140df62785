/*
 * Maps ScreenFragmentParams.Empty to a SimpleScreenViewModel built with the shared bar style
 * applier. The provider selects this entry when the params' exact class is Empty.
 */
package com.news.screens.di.app.fragment.viewmodel

import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.viewmodel.ScreenViewModel
import com.news.screens.ui.screen.fragment.viewmodel.SimpleScreenViewModel
import kotlin.reflect.KClass

open class EmptyScreenViewModelEntry(
    val barStyleApplier: BarStyleApplier,
) : ScreenViewModelEntry {

    override val paramType: KClass<*>
        get() = ScreenFragmentParams.Empty::class

    override val viewModelType: KClass<*>
        get() = SimpleScreenViewModel::class

    override fun createViewModel(params: ScreenFragmentParams): ScreenViewModel {
        // Throws ClassCastException for any other params type, so callers must route only Empty
        // params here.
        params as ScreenFragmentParams.Empty
        return SimpleScreenViewModel(params as ScreenFragmentParams.Simple, barStyleApplier)
    }
}

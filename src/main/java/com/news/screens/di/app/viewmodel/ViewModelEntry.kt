/*
 * Pairs one serializable params class with the view model class it produces and the function that
 * builds that view model.
 */
package com.news.screens.di.app.viewmodel

import com.news.screens.ui.common.BaseViewModel
import java.io.Serializable
import kotlin.reflect.KClass

interface ViewModelEntry<P : Serializable, VM : BaseViewModel> {

    val paramType: KClass<out P>

    val viewModelType: KClass<out VM>

    fun createViewModel(params: P): VM
}

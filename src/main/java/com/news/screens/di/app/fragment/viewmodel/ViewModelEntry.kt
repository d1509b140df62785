/*
 * Generic contract that pairs a params type with the view model type an entry creates from those
 * params.
 */
package com.news.screens.di.app.fragment.viewmodel

import com.news.screens.ui.common.BaseViewModel
import java.io.Serializable
import kotlin.reflect.KClass

interface ViewModelEntry<P : Serializable, VM : BaseViewModel> {
    val paramType: KClass<*>
    val viewModelType: KClass<*>
    fun createViewModel(params: P): VM
}

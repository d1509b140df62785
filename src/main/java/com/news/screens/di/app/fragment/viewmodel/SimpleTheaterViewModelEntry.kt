/*
 * Maps TheaterFragmentParams.Simple to a SimpleTheaterViewModel. The four injected dependencies
 * are bundled into a TheaterViewModel.Injected on each call and passed along with the params.
 */
package com.news.screens.di.app.fragment.viewmodel

import com.news.screens.SKAppConfig
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.viewmodel.SimpleTheaterViewModel
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel
import kotlin.reflect.KClass

open class SimpleTheaterViewModelEntry(
    val appConfig: SKAppConfig,
    val appRepository: AppRepository,
    val theaterRepository: TheaterRepository,
    val requestParamsBuilder: RequestParamsBuilder,
) : TheaterViewModelEntry {

    override val paramType: KClass<*>
        get() = TheaterFragmentParams.Simple::class

    override val viewModelType: KClass<*>
        get() = SimpleTheaterViewModel::class

    override fun createViewModel(params: TheaterFragmentParams): TheaterViewModel {
        // Smart-casts params for the constructor call; any other theater params type throws
        // ClassCastException.
        params as TheaterFragmentParams.Simple
        // A new Injected holder is built for each created view model, and the argument order here
        // must follow the Injected constructor's positional parameters.
        val injected = TheaterViewModel.Injected(
            appConfig,
            appRepository,
            theaterRepository,
            requestParamsBuilder,
        )
        return SimpleTheaterViewModel(
            injected,
            params,
        )
    }
}

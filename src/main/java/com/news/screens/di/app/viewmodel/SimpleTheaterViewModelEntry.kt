/*
 * Links TheaterFragmentParams.Simple to SimpleTheaterViewModel, keeping the config, two
 * repositories and request params builder to hand to every view model it creates.
 */
package com.news.screens.di.app.viewmodel

import com.news.screens.SKAppConfig
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.viewmodel.SimpleTheaterViewModel
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel
import kotlin.reflect.KClass

class SimpleTheaterViewModelEntry(
        val appConfig: SKAppConfig,
        val appRepository: AppRepository,
        val theaterRepository: TheaterRepository,
        val requestParamsBuilder: RequestParamsBuilder

) : TheaterViewModelEntry {

    /**
     * The provider compares this with the exact runtime class of the params, so only Simple
     * instances select this entry.
     */
    override val paramType: KClass<out TheaterFragmentParams.Simple>
        get() = TheaterFragmentParams.Simple::class

    override val viewModelType: KClass<out SimpleTheaterViewModel>
        get() = SimpleTheaterViewModel::class


    override fun createViewModel(params: TheaterFragmentParams): TheaterViewModel {
        // This cast is valid because the provider routes only Simple params here; any other
        // subtype throws ClassCastException.
        val simpleParams = params as TheaterFragmentParams.Simple
        // Each call wraps the same four dependencies in a new Injected, so every view model this
        // entry builds shares the instances this entry was constructed with.
        val injected = TheaterViewModel.Injected(appConfig, appRepository, theaterRepository, requestParamsBuilder)
        return SimpleTheaterViewModel(injected, simpleParams)
    }

}

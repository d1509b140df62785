/*
 * Builds the simple theater's viewmodel. The constructor arguments are forwarded to
 * SimpleTheaterViewModelEntry. createViewModel reads them back from the parent to fill
 * TheaterViewModel.Injected. Incoming params must be NewskitTheaterFragmentSimple, and they are
 * handed over as TheaterFragmentParams.Simple.
 */
package com.sylavel.newskit.di.app.fragment.viewmodel

import com.news.screens.di.app.fragment.viewmodel.SimpleTheaterViewModelEntry
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.viewmodel.TheaterViewModel
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.ui.fragment.NewskitSimpleTheaterViewModel
import com.sylavel.newskit.ui.fragment.NewskitTheaterFragmentSimple

/**
 * Simple theater viewmodel entry
 *
 * Responsible for defining viewmodel type and creating viewmodels for given params
 *
 * CREATED VIEWMODEL TYPE: [NewskitSimpleTheaterViewModel]
 */
class NewskitSimpleTheaterViewModelEntry(
    appConfig: NKAppConfig,
    appRepository: AppRepository,
    theaterRepository: TheaterRepository,
    requestParamsBuilder: RequestParamsBuilder
) : SimpleTheaterViewModelEntry(appConfig, appRepository, theaterRepository, requestParamsBuilder) {

    /**
     * The params class this entry covers; createViewModel rejects others through its cast.
     */
    override val paramType = NewskitTheaterFragmentSimple::class
    override val viewModelType = NewskitSimpleTheaterViewModel::class

    /**
     * The constructor arguments are plain parameters, not properties, so appConfig and the
     * repositories used here resolve to the parent's members.
     */
    override fun createViewModel(params: TheaterFragmentParams): TheaterViewModel {
        // This bare cast checks the type up front, throwing ClassCastException before any
        // viewmodel or Injected holder is created.
        params as NewskitTheaterFragmentSimple
        // params is cast a second time, to TheaterFragmentParams.Simple, for the viewmodel's
        // params argument.
        return NewskitSimpleTheaterViewModel(
            injected = TheaterViewModel.Injected(appConfig, appRepository, theaterRepository, requestParamsBuilder),
            params = params as TheaterFragmentParams.Simple
        )
    }
}

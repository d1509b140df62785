/*
 * Starts loading a theater as soon as the view model is built, using the theater id and screen ids
 * from its Simple params. The fetched pair is posted together with the starting pager index. Any
 * exception inside the wrapped block is captured by SuspendableResult.of and passed to showErrors.
 */
package com.news.screens.ui.theater.fragment.viewmodel

import androidx.lifecycle.viewModelScope

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.news.screens.ui.theater.fragment.TheaterFragmentParams

/** [TheaterViewModel] initialized from a [TheaterFragmentParams.Simple]. */
open class SimpleTheaterViewModel(
    injected: TheaterViewModel.Injected,
    private val params: TheaterFragmentParams.Simple
) : TheaterViewModel(injected, params) {

    init {
        load()
    }

    public override fun load() {
        viewModelScope.launchWithProgress {
            SuspendableResult.of {
                fetchData(params.theaterId, params.screenIds)
                    .also {
                        // screensIds is rebuilt from the screen list before posting, so observers
                        // see matching ids; it is empty when screens is null.
                        it.second.screensIds = (it.second.screens?.map { screen ->
                            screen.id
                        } ?: emptyList())
                        _data.postValue(it)
                        _viewPagerIndexSelected.postValue(
                            getInitialViewPagerIndex(
                                it.second,
                                params.targetScreenId
                            )
                        )
                        updatePersistedScreen(it.second)
                        updateTabsTitles(it.first, it.second)
                    }
            }.showErrors()
        }
    }
}

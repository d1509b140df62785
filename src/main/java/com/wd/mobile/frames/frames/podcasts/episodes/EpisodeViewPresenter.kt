/*
 * Loads the stored player time map for an episode frame through the injected get-bookmark use
 * case. The returned Single does its work on the io scheduler and delivers its result or error on
 * the Android main thread, so callers can update views directly in their subscriber.
 */
package com.wd.mobile.frames.frames.podcasts.episodes

import com.wd.mobile.core.domain.bookmark.entities.PlayerTimeMap
import com.wd.mobile.core.domain.bookmark.usecase.GetBookmarkUseCase
import com.wd.mobile.core.domain.bookmark.usecase.SaveBookmarkUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class EpisodeViewPresenter @Inject constructor(
    private val getBookmarkUseCase: GetBookmarkUseCase,
    private val saveBookmarkUseCase: SaveBookmarkUseCase
) {

    fun updateBookmarks(frameId: String): Single<PlayerTimeMap> {
        return getBookmarkUseCase
            .buildUseCase(frameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                saveBookmarkUseCase.buildUseCase(SaveBookmarkUseCase.Params(frameId, 0L))
            }
    }

}

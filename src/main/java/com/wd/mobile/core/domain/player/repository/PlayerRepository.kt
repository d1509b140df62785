/*
 * Declares the player operations that the use cases call. Most return RxJava Singles or
 * Observables so callers can chain them, while getPosition answers synchronously.
 */
package com.wd.mobile.core.domain.player.repository

import com.wd.mobile.core.domain.player.entities.PlayMediaInfo
import com.wd.mobile.core.domain.player.entities.PlayerActiveStatus
import com.wd.mobile.core.domain.player.entities.PlayerStatus

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

interface PlayerRepository {

    fun play(playMediaInfo: PlayMediaInfo): Single<Boolean>

    fun pause(): Single<Boolean>

    fun seekTo(playbackPosition: Long): Single<Boolean>

    fun attachAudioService(): Observable<PlayerStatus>

    fun getPosition(): Long

    fun canResume(mediaId: String): Single<Boolean>

    /**
     * Callers receive the BehaviorSubject itself, so a new subscriber first gets the most recent
     * state.
     */
    fun subscribePlayerState(): BehaviorSubject<PlayerActiveStatus>

    fun isPlayerPlaying(): Single<PlayerStatus>
}

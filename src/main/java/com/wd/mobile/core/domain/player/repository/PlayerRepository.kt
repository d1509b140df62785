package com.wd.mobile.core.domain.player.repository

import com.wd.mobile.core.domain.player.entities.PlayMediaInfo
import com.wd.mobile.core.domain.player.entities.PlayerActiveStatus
import com.wd.mobile.core.domain.player.entities.PlayerStatus

import io.reactivex.p
import io.reactivex.subjects.a
import io.reactivex.y

/**
 * Player operations used by the use cases. getPosition is the only member that returns a plain
 * value rather than a stream.
 */
interface PlayerRepository {

    fun play(playMediaInfo: PlayMediaInfo): y<Boolean>

    fun pause(): y<Boolean>

    fun seekTo(playbackPosition: Long): y<Boolean>

    fun attachAudioService(): p<PlayerStatus>

    fun getPosition(): Long

    fun canResume(mediaId: String): y<Boolean>

    fun subscribePlayerState(): a<PlayerActiveStatus>

    fun isPlayerPlaying(): y<PlayerStatus>
}

package com.wd.mobile.media.domain.usecase

import com.wd.mobile.core.ext.duration
import com.wd.mobile.media.data.repo.MediaRepository
import com.wd.mobile.media.util.PlaybackPositionUtils
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The player's times as text: "m:ss", or "h:mm:ss" from an hour on. */
class FormatPlaybackTimeUseCase @Inject constructor(private val mediaRepository: MediaRepository) {

    /** Length of the media last seen playing, for times given as a percentage of it. */
    private var durationMillis = 0L

    /** The playing media's current position, formatted. */
    fun observeFormattedTime(): Flow<String> =
        combine(mediaRepository.playbackState, mediaRepository.mediaMetadata) { state, media ->
            durationMillis = media.duration()
            format(PlaybackPositionUtils.positionOf(state, null))
        }

    fun format(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return if (hours > 0) {
            String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
        }
    }

    /** A point of the scrubber, as a percentage of the playing media's length. */
    fun format(progress: Int): String = format(durationMillis * progress / 100)
}

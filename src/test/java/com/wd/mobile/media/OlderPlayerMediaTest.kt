package com.wd.mobile.media

import android.support.v4.media.session.PlaybackStateCompat
import androidx.media3.common.MediaItem
import androidx.room.Room
import com.wd.mobile.core.data.model.LastPlayedMediaEntity
import com.wd.mobile.core.data.model.MediaPlaybackEntity
import com.wd.mobile.core.ext.mediaType
import com.wd.mobile.core.ext.percentageProgress
import com.wd.mobile.core.ext.percentageProgressLive
import com.wd.mobile.core.model.MediaType
import com.wd.mobile.core.util.PlaybackProgressCalculator
import com.wd.mobile.media.data.repo.MediaRepository
import com.wd.mobile.media.domain.mapper.LastPlayedMediaMapper
import com.wd.mobile.media.domain.model.LastPlayedMedia
import com.wd.mobile.media.domain.model.PlaybackPosition
import com.wd.mobile.media.domain.usecase.GetLastPlayedMediaUseCase
import com.wd.mobile.media.domain.usecase.GetPlaybackPositionUseCase
import com.wd.mobile.player.media.data.MediaDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The older player's last played media and its resume position, read from the media database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OlderPlayerMediaTest {
    @Test
    fun theLastPlayedPodcastComesBackWithItsSavedPositionAndProgress() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MediaDatabase::class.java).allowMainThreadQueries().build()
        val lastPlayed = GetLastPlayedMediaUseCase(db.lastPlayedMediaDao(), db.mediaPlaybackDao(), LastPlayedMediaMapper())
        assertEquals(LastPlayedMedia.None, lastPlayed.flow().first())

        val url = "https://media.radio.example/p1e1.mp3"
        db.lastPlayedMediaDao().insert(LastPlayedMediaEntity(mediaId = url, title = "Episode 1", description = "Show", contentUrl = url,
            mediaType = 3, thumbnail = "", startTime = 0L, endTime = 1_800_000L, showImageUrl = "", stationId = ""))
        db.mediaPlaybackDao().insert(MediaPlaybackEntity(url, 450_000L, 1_800_000L))
        val media = (lastPlayed.flow().first() as LastPlayedMedia.Available).media
        assertEquals(url, media.id)
        assertEquals(MediaType.Podcast, media.mediaType)

        val noSession = PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_NONE, 0L, 0f).build()
        val position = GetPlaybackPositionUseCase(NoSession, PlaybackProgressCalculator()).getPlaybackPosition(media, noSession)
        assertEquals(PlaybackPosition.PlaybackPositionValue(25, 450_000L), position)
        db.close()
    }

    @Test
    fun aLiveItemWithoutShowTimesHasNoProgressInsteadOfCrashing() {
        // No media type counts as live; with neither show time set the show's length is 0, which crashed the progress bar.
        val live = MediaItem.Builder().setMediaId("https://streams.radio.example/zensario.aac").build()
        assertEquals(0, live.percentageProgressLive())
        assertEquals(0, live.percentageProgress(0L))
    }

    /** getPlaybackPosition works from the media and state it is given; the session is not asked. */
    private object NoSession : MediaRepository {
        override val mediaMetadata get() = throw UnsupportedOperationException()
        override val playbackState get() = throw UnsupportedOperationException()
        override suspend fun seek(position: Long) = throw UnsupportedOperationException()
        override suspend fun play(media: com.wd.mobile.core.model.WDMedia) = throw UnsupportedOperationException()
        override suspend fun stop(shouldRemoveSession: Boolean) = throw UnsupportedOperationException()
    }
}

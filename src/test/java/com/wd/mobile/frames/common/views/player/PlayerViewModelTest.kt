package com.wd.mobile.frames.common.views.player

import android.app.Application
import android.net.Uri
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.core.appMetaData
import com.wd.mobile.core.domain.appmetadata.entity.UrlDecorationParameters
import com.wd.mobile.core.domain.bookmark.usecase.GetBookmarkUseCase
import com.wd.mobile.frames.common.views.player.model.PlayerUiState
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleMainUntil

/** The old audio stack's player: play decorates the stream and starts NewsKit's audio service; stop bookmarks the frame. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stack = OldAudioStack(app, appMetaData().copy(urlDecoration = UrlDecorationParameters("platform", "welredor", "consent", "norrilor", "wuid")))
    private val gson = stack.gson
    private val bookmarks = stack.bookmarks

    private fun viewModel(): PlayerViewModel = stack.viewModel()

    @Test
    fun playStartsTheServiceWithTheDecoratedLiveStreamAndStopBookmarksTheFrame() {
        val vm = viewModel()
        val states = mutableListOf<PlayerUiState>()
        vm.playerState.observeForever { states += it }
        val media = gson.fromJson(
            """{"id":"live-1","contentUrl":"https://stream.radio.example/live.mp3","title":{"text":"Breakfast"},"extras":{"type":"live"}}""",
            Media::class.java,
        )

        vm.play(7, media)
        idleMainUntil("the audio service start", 30_000) { shadowOf(app).peekNextStartedService() != null }
        val played = shadowOf(app).nextStartedService.getSerializableExtra("media") as Media
        assertEquals("android", Uri.parse(played.contentUrl).getQueryParameter("platform"))
        assertEquals("https://stream.radio.example/live.mp3", Uri.parse(played.contentUrl).buildUpon().clearQuery().build().toString())

        // No media to play is an error for the asking holder only.
        vm.play(8, null)
        idleMainUntil("the error state") { states.any { it is PlayerUiState.Error } }
        assertEquals(listOf(8), states.filterIsInstance<PlayerUiState.Error>().map { it.viewHolderId })

        vm.stop("live-1")
        val bookmark = GetBookmarkUseCase(bookmarks).buildUseCase("live-1").subscribeOn(Schedulers.io())
        idleMainUntil("the bookmark") { runCatching { bookmark.blockingGet() }.isSuccess }
        assertTrue(bookmark.blockingGet().time >= 0)
    }
}

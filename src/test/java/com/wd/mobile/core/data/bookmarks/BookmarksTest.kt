package com.wd.mobile.core.data.bookmarks

import android.app.Application
import com.wd.mobile.core.data.bookmarks.mappers.PlayerTimeToDataMapper
import com.wd.mobile.core.data.bookmarks.mappers.PlayerTimeToDomainMapper
import com.wd.mobile.core.data.di.DatabaseModule
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.bookmark.usecase.GetBookmarkUseCase
import com.wd.mobile.core.domain.bookmark.usecase.UpdateSeekPositionUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The old player's seek position is stored for the frame of the media that was last played, and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarksTest {
    @Test
    fun thePositionOfTheLastPlayedMediaIsBookmarkedAndReadBack() {
        val app: Application = RuntimeEnvironment.getApplication()
        val databaseModule = DatabaseModule()
        val dao = databaseModule.provideTimeStorageDao(databaseModule.provideWDDataBase(app))
        val bookmarks = WirelessDigitalDataModule().providePlayerTimeRepository(dao, PlayerTimeToDataMapper(), PlayerTimeToDomainMapper())
        val preferences = UserPreferencesRepositoryImpl(SharedPreferencesModule().provideSharePreferences(app))
        preferences.lastPlayedMediaString = """{"id":"ep1","contentUrl":"https://cdn.radio.example/ep1.mp3","title":{"text":"Ep 1"}}"""
        val update = UpdateSeekPositionUseCase(preferences, bookmarks)

        assertFalse(update.buildUseCase(UpdateSeekPositionUseCase.Params("https://cdn.radio.example/ep2.mp3", "frame-2", 10L)).onIo())
        assertTrue(update.buildUseCase(UpdateSeekPositionUseCase.Params("stophttps://cdn.radio.example/ep1.mp3", "frame-1", 61_000L)).onIo())
        assertTrue(update.buildUseCase(UpdateSeekPositionUseCase.Params("https://cdn.radio.example/ep1.mp3", "frame-1", 95_000L)).onIo())
        assertEquals(95_000L, GetBookmarkUseCase(bookmarks).buildUseCase("frame-1").onIo().time)
        assertTrue(runCatching { GetBookmarkUseCase(bookmarks).buildUseCase("frame-2").onIo() }.isFailure)
    }

    /** Room refuses the main thread, so each query runs as the app subscribes it, on the IO scheduler. */
    private fun <T> Single<T>.onIo(): T = subscribeOn(Schedulers.io()).blockingGet()
}

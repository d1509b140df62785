package com.welredor.android.internal.errorreporting

import android.app.Application
import androidx.room.Room
import arrow.core.Either
import com.welredor.android.config.ConfigProvider
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.context.Platform
import com.welredor.android.db.WelredorDatabase
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorRecorderTest {
    private var now = 1_000_000L
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WelredorDatabase::class.java)
        .allowMainThreadQueries().build()
    private val recorder = ErrorRecorder(
        database.errorDao(),
        ConfigProvider(Observable.just(SdkConfiguration(errorQuotaLimit = 2, errorQuotaPeriodInSeconds = 60))),
    ) { now }

    private fun error() = ErrorEntity(
        platform = Platform("android", "15", "test"), sdkVersion = "v1", qlRuntimeVersion = null,
        welredorJavascriptVersion = null, timeStamp = Date(now), userId = "u", errorMessage = "boom",
        stackTrace = null, additionDetails = null, hostApp = null, device = null
    )

    @Test
    fun errorsBeyondTheQuotaOfThePeriodAreDroppedUntilThePeriodMovesOn() = runBlocking {
        assertEquals(Either.Right(Unit), recorder.recordError(error()))
        assertEquals(Either.Right(Unit), recorder.recordError(error()))
        assertEquals(Either.Left(ErrorRecorder.RecordResult.QuotaExceeded), recorder.recordError(error()))

        now += 61_000
        assertEquals(Either.Right(Unit), recorder.recordError(error()))
        assertEquals(1, database.errorDao().countErrorsSince(Date(0)))
    }
}

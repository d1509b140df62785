package com.zensario.tsliveen.common

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.wd.mobile.core.data.common.Station
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Placeholders, time text and ordinal dates as WDAbstractModule builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonFormattersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun timeTextAndOrdinalDates() {
        val formatter = TimestampFormatterImpl(app)
        assertEquals("1:02:05", formatter.elapsedTime(3_725_000))
        assertEquals("1h 30m left", formatter.remainingTime(Duration.ofMinutes(100), 600_000))
        assertEquals("Ended", formatter.remainingTime(null, 0))

        val ordinalDate = OrdinalDateImpl(app)
        assertEquals("21st Mar 2024", ordinalDate.getOrdinalDate(LocalDate.of(2024, 3, 21)))
        assertEquals("12th Mar 2024", ordinalDate.getOrdinalDate(LocalDate.of(2024, 3, 12)))
    }

    @Test
    fun unknownStationIdsGetTheAppOnlyPlaceholders() {
        val placeholders = PlaceholderManagerImpl(app, "zensario")
        val appOnly = placeholders.get(Station.APP_ONLY.id)
        assertEquals(appOnly, placeholders.get("no-such-station"))
        assertEquals(placeholders.get(Station.TALK_SPORT.id), placeholders.get(""))
    }
}

package com.zensario.tsliveen.ui.schedule

import android.app.Application
import com.zensario.tsliveen.R
import com.zensario.tsliveen.common.OrdinalDateImpl
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The day picker's labels: the day before today is "yesterday", the day after "tomorrow", others their date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatesMapperImplTest {

    @Test
    fun labelsTheDaysAroundTodayAndDatesTheRest() {
        val context = RuntimeEnvironment.getApplication()
        val mapper = DatesMapperImpl(context, OrdinalDateImpl(context))
        val today = 15
        fun title(day: Int) = mapper.getTitleForDate(LocalDateTime.of(2026, 12, day, 9, 0), today)

        assertEquals(context.getString(R.string.yesterday), title(14))
        assertEquals(context.getString(R.string.today), title(15))
        assertEquals(context.getString(R.string.tomorrow), title(16))
        assertEquals("20${context.getString(R.string.ordinal_n_th)} Dec".uppercase(), title(20))
    }
}

package com.zensario.tsliveen.ui.schedule

import android.widget.TextView
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** The schedules tab: a station's programmes by day; the day picker lists the days and picks one. */
class SchedulesScreenTest : AppScreenTest() {

    @Test
    fun dayPickerShowsTheProgrammesOfThePickedDay() {
        start()
        tab(R.id.schedules_id)
        val schedules = screen<SchedulesFragmentNative>(R.id.schedules_id).requireView()
        waitFor("the day picker's days") { views(schedules, R.id.datePickerTitle).size == 2 }
        fun titles() = views(schedules, R.id.showTitle).map { (it as TextView).text.toString() }

        clickItem(schedules, R.id.date_scroll_bar, 0)
        waitFor("the first day's programmes") { titles() == listOf("Breakfast", "Afternoons") }
        clickItem(schedules, R.id.date_scroll_bar, 1)
        waitFor("the second day's programmes") { titles() == listOf("Late Show") }
        assertEquals(listOf("Late Show"), titles())
    }
}

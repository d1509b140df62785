package com.zensario.tsliveen.ui.schedule

import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.wd.mobile.core.domain.schedules.ScheduleItem
import com.wd.mobile.player.common.MediaProgress
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.AppScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDateTime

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

    @Test
    fun aRecycledRowBoundToAPastShowWithoutProgressClearsTheOldProgress() {
        val activity = start()
        val adapter = SchedulesAdapter({}, {})
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val holder = adapter.onCreateViewHolder(parent, 0)
        val end = LocalDateTime.now().minusDays(1)
        fun show(title: String) = ScheduleItem(title, "", Uri.EMPTY, "", "https://x/$title.mp3",
            end.minusHours(1), end, "talk", 0, 0, null)

        holder.bind(ScheduleAdapterItem(show("Breakfast"), MediaProgress(1_800_000L, 3_600_000L)))
        holder.bind(ScheduleAdapterItem(show("Afternoons"), null))

        assertEquals(0, holder.itemView.findViewById<LinearProgressIndicator>(R.id.elapsedTimeProgress).progress)
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.labelEpisodeDuration).text.toString())
    }
}

package com.zensario.tsliveen.ui.datepicker

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.util.TypefaceCache
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.datepicker.scrollbar.DatePickerAdapter
import com.zensario.tsliveen.ui.datepicker.scrollbar.DatePickerItem
import com.zensario.tsliveen.ui.datepicker.scrollbar.DatePickerViewHolder
import com.wd.mobile.core.domain.theatermetadata.entity.DateIndicator
import com.wd.mobile.core.domain.theatermetadata.entity.DateStyle
import com.wd.mobile.core.domain.theatermetadata.entity.Gradient
import com.wd.mobile.core.domain.theatermetadata.entity.Margins
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The theater schedule's day picker: the selected day is styled and underlined, a tap reports its row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerAdapterTest {

    private val style = DateStyle(
        textColorSelected = "#FF0000", textColorDefault = "#00FF00", backgroundColor = "#FFFFFF",
        typefaceSelected = "missing-bold", typefaceDefault = "missing-regular", textSize = -1,
        indicator = DateIndicator(Gradient(listOf(Color.BLUE), GradientDrawable.Orientation.LEFT_RIGHT), 6, Margins(0, 0, 0, 0)),
        margins = Margins(2, 4, 2, 4)
    )

    @Test
    fun stylesTheSelectedDayAndReportsTheTappedRow() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = DatePickerAdapter(TypefaceCache()).apply { datesStyle = style }
        adapter.datesList = listOf(DatePickerItem("Yesterday", 349, false), DatePickerItem("Today", 350, true))
        var tapped = -1
        adapter.onCollectionItemClick = { tapped = it }

        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
        }

        fun DatePickerViewHolder.title() = itemView.findViewById<TextView>(R.id.datePickerTitle)
        fun DatePickerViewHolder.highlight() = itemView.findViewById<View>(R.id.date_picker_highlight_view)
        assertEquals("Today", holders[1].title().text)
        assertEquals(Color.RED, holders[1].title().currentTextColor)
        assertEquals(View.VISIBLE, holders[1].highlight().visibility)
        assertEquals(Color.GREEN, holders[0].title().currentTextColor)
        assertEquals(View.INVISIBLE, holders[0].highlight().visibility)
        // textSize -1 falls back to the picker's dimension
        assertEquals(context.resources.getDimension(R.dimen.date_picker_text_size), holders[0].title().textSize, 0.01f)

        holders[1].itemView.performClick()
        assertEquals(1, tapped)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun theFallbackTextSizeIsNotScaledTwiceOnADenseScreen() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = DatePickerAdapter(TypefaceCache()).apply { datesStyle = style }
        adapter.datesList = listOf(DatePickerItem("Today", 350, true))
        val holder = adapter.onCreateViewHolder(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }, 0)
            .also { adapter.onBindViewHolder(it, 0) }
        assertEquals(context.resources.getDimension(R.dimen.date_picker_text_size),
            holder.itemView.findViewById<TextView>(R.id.datePickerTitle).textSize, 0.01f)
    }

    @Test
    fun rowsWithoutAStyleUseThePickerTextSize() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = DatePickerAdapter(TypefaceCache())
        adapter.datesList = listOf(DatePickerItem("Today", 350, true))
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
        val holder = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        assertEquals(context.resources.getDimension(R.dimen.date_picker_text_size),
            holder.itemView.findViewById<TextView>(R.id.datePickerTitle).textSize, 0.01f)
    }
}

/*
 * Shows a list of date items in a RecyclerView, styled by an optional DateStyle.
 * onCreateViewHolder reads datesStyle when each holder is made and passes colors, typefaces, text
 * size, margins and indicator settings into it, so the style should be set before rows are
 * created. Assigning datesList refreshes all rows, and a tapped row reports its position through
 * onCollectionItemClick.
 */
package com.zensario.tsliveen.ui.datepicker.scrollbar

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.util.TypefaceCache
import com.zensario.tsliveen.R
import com.wd.mobile.core.domain.theatermetadata.entity.DateStyle
import com.wd.mobile.core.ext.parseColorOrDefault
import com.wd.mobile.frames.frames.home.model.toGradientDrawable
import javax.inject.Inject

class DatePickerAdapter @Inject constructor(
    private val typefaceCache: TypefaceCache
) : RecyclerView.Adapter<DatePickerViewHolder>() {

  var datesList: List<DatePickerItem> = arrayListOf()
    set(value) {
      field = value
      // Every assignment redraws all rows, even when the new list equals the old one.
      notifyDataSetChanged()
    }

  var datesStyle: DateStyle? = null
  /**
   * Does nothing until replaced; receives the adapter position of the tapped row.
   */
  var onCollectionItemClick: ((Int) -> Unit) = {}

  override fun getItemCount(): Int = datesList.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatePickerViewHolder {
    val ctx = parent.context
    val indicatorBackground = datesStyle?.indicator?.background
    val indicatorBackgroundDrawable = indicatorBackground.toGradientDrawable()
    val textMargin = datesStyle?.margins
    val indicatorMargin = datesStyle?.indicator?.margins

    val view = LayoutInflater.from(ctx).inflate(R.layout.date_picker_item_view, parent, false)
    val selectedTypeface = datesStyle?.typefaceSelected?.let { typefaceCache.getTypeface(ctx, it) }
    val defaultTypeface = datesStyle?.typefaceDefault?.let { typefaceCache.getTypeface(ctx, it) }
    // Fallbacks passed to parseColorOrDefault: red for selected text, green for default text,
    // white for the row background.
    val textSelectedColor = parseColorOrDefault(datesStyle?.textColorSelected, Color.RED)
    val textDefaultColor = parseColorOrDefault(datesStyle?.textColorDefault, Color.GREEN)
    val backgroundColor = parseColorOrDefault(datesStyle?.backgroundColor, Color.WHITE)
    // A style text size of -1f means use the date_picker_text_size dimension instead. Both are
    // passed in pixels, the style's sp converted.
    val textSize = datesStyle?.textSize?.takeIf { it != -1 }?.let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, it.toFloat(), ctx.resources.displayMetrics) } ?: ctx.resources.getDimension(R.dimen.date_picker_text_size)
    // Rounds only the top-left and top-right corners by 10px; cornerRadii holds x,y pairs for
    // top-left, top-right, bottom-right, bottom-left.
    with(indicatorBackgroundDrawable) {
      shape = GradientDrawable.RECTANGLE
      cornerRadii = floatArrayOf(10f, 10f, 10f, 10f, 0f, 0f, 0f, 0f)
    }
    // A style height takes precedence; otherwise the dimension resource gives a pixel offset.
    val indicatorHeight = datesStyle?.indicator?.height ?: ctx.resources.getDimensionPixelOffset(R.dimen.date_picker_indicator_height)
    return DatePickerViewHolder(
        view,
        selectedTypeface,
        defaultTypeface,
        textSelectedColor,
        textDefaultColor,
        backgroundColor,
        textSize,
        indicatorBackgroundDrawable,
        textMargin,
        indicatorMargin,
        indicatorHeight
    )
  }

  override fun onBindViewHolder(holder: DatePickerViewHolder, position: Int) {
    holder.onBind(datesList[position])
    // Reports the position captured at this bind; replacing datesList rebinds every row, which
    // refreshes it.
    holder.itemView.setOnClickListener {
      onCollectionItemClick.invoke(position)
    }
  }
}

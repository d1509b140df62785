/*
 * Renders one date row from a DatePickerItem using styling fixed at construction. onBind sets the
 * title, picks typeface, color and indicator visibility by the selection flag, then applies text
 * size, indicator height, padding and margins, invalidates the views and names the row's id after
 * its position.
 */
package com.zensario.tsliveen.ui.datepicker.scrollbar

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.util.extensions.ContextExtension
import com.zensario.tsliveen.R
import com.wd.mobile.core.domain.theatermetadata.entity.Margins
import com.wd.mobile.core.ext.pxToDp
import com.zensario.tsliveen.utils.setMargins
import com.wd.mobile.frames.view.setHeight

class DatePickerViewHolder(
    itemView: View,
    private val selectedTypeface: Typeface?,
    private val defaultTypeface: Typeface?,
    private var textColorSelected: Int,
    private var textColorDefault: Int,
    private var backgroundColor: Int,
    private val textSize: Float,
    private val indicatorGradient: GradientDrawable,
    private val textMargin: Margins?,
    private val indicatorMargin: Margins?,
    private val indicatorHeight: Int
) : RecyclerView.ViewHolder(itemView) {

  private val datePickerTitle: TextView by lazy { itemView.findViewById(R.id.datePickerTitle) }
  private val datePickerHighLightView: View by lazy { itemView.findViewById(R.id.date_picker_highlight_view) }

  private fun applyViewContent(item: DatePickerItem) {
    itemView.setBackgroundColor(backgroundColor)

    // content
    datePickerTitle.text = item.title
    if (item.isSelected) {
      datePickerTitle.typeface = selectedTypeface
      datePickerTitle.setTextColor(textColorSelected)
      datePickerHighLightView.visibility = View.VISIBLE
      // Only selected rows set the indicator background; unselected rows hide the indicator with
      // INVISIBLE, so it still keeps its layout space.
      datePickerHighLightView.background = indicatorGradient
    } else {
      datePickerTitle.typeface = defaultTypeface
      datePickerTitle.setTextColor(textColorDefault)
      // hide the indicator
      datePickerHighLightView.visibility = View.INVISIBLE
    }
  }

  private fun applyViewSizes() {
    // text size, in pixels
    datePickerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

    // indicator height
    datePickerHighLightView.setHeight(pxToDp(itemView.context, indicatorHeight))

    // text margin, which also refer to indicator margin
    val indicatorLeft = dpToPx(textMargin?.left ?: 0)
    val indicatorRight = dpToPx(textMargin?.right ?: 0)
    val indicatorTop = dpToPx(textMargin?.top ?: 0)
    val indicatorBottom = dpToPx(textMargin?.bottom ?: 0)
    // Text margins are treated as dp and become title padding in pixels; a null textMargin gives
    // zero padding on every side.
    datePickerTitle.setPadding(indicatorLeft, indicatorTop, indicatorRight, indicatorBottom)

    // indicator margin
    indicatorMargin?.apply {
      // Horizontal margins add the title's pixel padding to the style's values as given: title
      // left padding 16 plus indicator left 4 passes 20. Top and bottom pass unchanged; with no
      // indicatorMargin nothing is set.
      datePickerHighLightView.setMargins(indicatorLeft + left, top, indicatorRight + right, bottom)
    }
  }

  private fun dpToPx(dp: Int): Int {
    return ContextExtension.dpToPx(itemView.context, dp)
  }

  private fun setAutomationId(tabPosition: Int) {
    val automationId = "datePickerTitle$tabPosition"
    val nameIdentifier = itemView.resources.getIdentifier(automationId, "id", itemView.context.packageName)
    // getIdentifier returns 0 when no id resource has that name, leaving the view's id as it was.
    if (nameIdentifier > 0)
      itemView.id = nameIdentifier
  }

  fun onBind(datePickerItem: DatePickerItem) {
    applyViewContent(datePickerItem)
    applyViewSizes()
    datePickerTitle.invalidate()
    datePickerHighLightView.invalidate()
    itemView.invalidate()
    // For example, position 2 looks up an id named datePickerTitle2.
    setAutomationId(adapterPosition)
  }
}

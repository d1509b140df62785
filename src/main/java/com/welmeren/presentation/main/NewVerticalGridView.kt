/*
 * A VerticalGridView that, when DOWN finds nothing below and the selection is above the last row,
 * moves focus to the last item, so a short final row stays reachable. It applies only with a
 * NewGridAdapter and relies on a local column count kept in step by setNumColumns.
 */
package com.welmeren.presentation.main

import android.content.Context
import android.util.AttributeSet
import android.view.FocusFinder
import android.view.View
import androidx.leanback.widget.VerticalGridView
import kotlin.math.ceil

class NewVerticalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    VerticalGridView(context, attrs, defStyle) {
    /**
     * This is used for the row arithmetic in focusSearch, and setNumOfColumns changes only this
     * copy, not the grid's layout.
     */
    private var numOfColumns = 1

    fun getNumOfColumns(): Int {
        return numOfColumns
    }

    fun setNumOfColumns(numOfColumns: Int) {
        this.numOfColumns = numOfColumns
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // A missing focused view or any other adapter type uses the default search.
        if (focused == null || adapter !is NewGridAdapter) {
            return super.focusSearch(focused, direction)
        }
        val nextFocus = FocusFinder.getInstance().findNextFocus(this, focused, direction)
        if (direction == FOCUS_DOWN && nextFocus == null) {
            val adapter: NewGridAdapter = adapter as NewGridAdapter
            val itemsSize = adapter.getItems().size
            if (itemsSize > 0) {
                // With 7 items and 3 columns there are 3 rows, so positions 0 to 5 pass the check
                // and DOWN from 4, which has nothing below it, jumps to item 6.
                val numOfRows = ceil(itemsSize.toDouble() / numOfColumns).toInt()
                // Moving down from above the last row with nothing below: jump to the last item
                if (selectedPosition + 1 <= numOfColumns * (numOfRows - 1)) {
                    // A null result is returned as is instead of falling through to super.
                    return c0(itemsSize - 1)?.itemView
                }
            }
        }
        return super.focusSearch(focused, direction)
    }

    override fun setNumColumns(numOfColumns: Int) {
        this.numOfColumns = numOfColumns
        super.setNumColumns(numOfColumns)
    }
}

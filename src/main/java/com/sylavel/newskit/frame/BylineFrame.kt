/*
 * Renders a "byline" frame as one styled text view, optionally with a coloured underline drawn as
 * the view's bottom compound drawable. The factory builds the frame from BylineFrameParams, and
 * the view-holder factory inflates byline_frame. bind sets the text, clears any old underline and
 * then applies the new one. The underline's size comes from the measured text lines, so bind
 * defers applyDecoration to a one-shot layout listener while the view has no current layout.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.BylineFrameParams
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

open class BylineFrame(context: Context, params: BylineFrameParams) :
    Frame<BylineFrameParams>(context, params) {

    override val viewType = VIEW_TYPE_BYLINE

    override fun setFrameTextStyle() = applyTextStylesToText(params.byline, textStyles)

    open class Factory : FrameFactory<BylineFrameParams> {
        override fun typeKey() = "byline"
        override fun paramClass() = BylineFrameParams::class.java
        override fun make(context: Context, params: BylineFrameParams) = BylineFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(
            VIEW_TYPE_BYLINE
        )

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
            val view = inflater.inflate(R.layout.byline_frame, parent, false)
            return ViewHolder(view)
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<BylineFrame>(itemView) {

        /**
         * The non-null assertion requires the layout to contain byline_text_view, or holder
         * creation throws.
         */
        open val bylineTextView = itemView.findViewById<TextView>(R.id.byline_text_view)!!

        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "byline" to assignAccessibility(bylineTextView)
        )

        /**
         * Builds a bar as wide as the widest text line and decoration.thickness tall. Its left
         * edge starts at the smallest line left, shifted back by half the width the widest line
         * leaves unused.
         */
        open fun applyDecoration(decoration: BylineFrameParams.UnderlineDecoration) {
            val layout = bylineTextView.layout
            val linesCount = layout.lineCount
            // With no lines, no underline is added, and the bottom drawable stays as bind left it.
            if (linesCount <= 0) {
                return
            }

            // Seeded at the extremes so the first line always replaces both values.
            var lineLeft = Integer.MAX_VALUE
            var maxLineWidth = Integer.MIN_VALUE

            for (i in 0 until linesCount) {
                lineLeft = min(lineLeft, layout.getLineLeft(i).roundToInt())
                maxLineWidth = max(maxLineWidth, layout.getLineWidth(i).roundToInt())
            }
            // For example, a layout 300 wide whose widest line is 200 gives 50 here.
            val startWhitespace = (layout.width - maxLineWidth) / 2
            // Example: width 300, and lines starting at 50 and 80 with widths 200 and 140. That
            // gives lineLeft 50, maxLineWidth 200 and startWhitespace 50, so the bounds run from 0
            // to 200 across and from 0 to thickness down.
            val bounds = Rect(lineLeft - startWhitespace, 0, lineLeft - startWhitespace + maxLineWidth, decoration.thickness)
            // Falls back to white when neither color nor colorID resolves to a colour.
            val color = colorStyleHelper.obtainColor(decoration.color, decoration.colorID, colorStyles) ?: Color.WHITE
            val d: Drawable = ColorDrawable(color)
            d.bounds = bounds
            // The relative setter keeps the bounds set just above rather than using an intrinsic
            // size, which a ColorDrawable does not have.
            bylineTextView.setCompoundDrawablesRelative(null, null, null, d)
        }

        override fun bind(frame: BylineFrame) {
            super.bind(frame)

            frame.params.byline?.let {
                bindTextView(bylineTextView, it)
            }

            // Cleared on every bind, so a recycled holder never keeps the previous frame's
            // underline, including when this frame has no decoration.
            bylineTextView.setCompoundDrawablesRelative(null, null, null, null)

            val decoration = frame.params.underlineDecoration
            if (decoration == null) {
                return
            }
            // The decoration needs the text layout, so wait for the next layout pass if there is none yet.
            if (!ViewCompat.isLaidOut(bylineTextView) || bylineTextView.isLayoutRequested) {
                bylineTextView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed on its first call, so the decoration is applied once per bind
                        // and listeners do not pile up across rebinds.
                        view.removeOnLayoutChangeListener(this)
                        applyDecoration(decoration)
                    }
                })
            } else {
                applyDecoration(decoration)
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_BYLINE = "BylineFrame.VIEW_TYPE_BYLINE"
    }
}

/*
 * Inflates one tooltip bubble inside a RelativeLayout parent and points its arrow at a focus area
 * given in screen coordinates. The constructor injects TextStyleHelper, inflates tooltip_view,
 * caches the arrow, content and text views, and applies the text and tint. It also registers a
 * one-shot pre-draw listener. On that first pre-draw, the laid-out content width fixes this view's
 * width. applyTooltipPosition then converts the focus area into parent coordinates, clamps the
 * bubble horizontally, chooses above or below, and lines the arrow up with the focus centre.
 */
package com.news.screens.tooltips.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.news.screens.R
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.tooltips.TooltipViewModel
import com.news.screens.util.extensions.getStatusBarHeightDimension
import com.news.screens.util.styles.TextStyleHelper
import javax.inject.Inject
import kotlin.math.max

class TooltipView : LinearLayout, ViewTreeObserver.OnPreDrawListener {

    private val injected = Injected()
    private val textStyleHelper: TextStyleHelper
        get() = injected.textStyleHelper

    /**
     * Field-injection holder: the component injects into this object, not into the view.
     */
    class Injected {
        @Inject
        lateinit var textStyleHelper: TextStyleHelper
    }

    /**
     * The application context must implement HasScreenKitComponent, or the cast throws.
     */
    @JvmOverloads
    constructor(
        context: Context,
        tooltip: TooltipViewModel.UIState.TooltipUI
    ) : super(context) {
        (context.applicationContext as HasScreenKitComponent).screenKitComponent
            .inject(injected)
        this.tooltip = tooltip
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.tooltip_view, this, true)
        topArrow = findViewById(R.id.top_arrow)
        content = findViewById(R.id.content)
        text = findViewById(R.id.text)
        bottomArrow = findViewById(R.id.bottom_arrow)
        // Positioning needs the content's laid-out width, so it is deferred to onPreDraw.
        viewTreeObserver.addOnPreDrawListener(this)
        setText()
        setColor()
    }

    val tooltip: TooltipViewModel.UIState.TooltipUI

    private var topArrow: ImageView? = null

    private var content: ViewGroup? = null

    private var text: TextView? = null

    private var bottomArrow: ImageView? = null

    /**
     * Content width captured in onPreDraw; it stays 0 until then.
     */
    private var mWidth = 0

    fun applyTooltipPosition() {
        // Status bar height is added to the focus area's top before comparing it with the parent's
        // on-screen location.
        val statusBarHeight = resources.getStatusBarHeightDimension()?.toInt() ?: 0
        val metrics = Resources.getSystem().displayMetrics
        val parentLocation = IntArray(2)
        (parent as View).getLocationOnScreen(parentLocation)
        val focusRect = tooltip.focusArea
        val focusAreaWidth = focusRect.width()
        val focusAreaHeight = focusRect.height()
        val focusAreaScreenX = focusRect.left
        val focusAreaScreenY = focusRect.top.plus(statusBarHeight)
        val focusAreaParentX = focusAreaScreenX - parentLocation[0]
        val focusAreaParentY = focusAreaScreenY - parentLocation[1]
        val focusAreaParentCenterX = focusAreaParentX + focusAreaWidth / 2
        // tvTopY puts the bubble's bottom edge on the focus top and may go negative, while
        // tvBottomY is clamped at 0.
        val tvTopY = focusAreaParentY - getHeight()
        val tvBottomY =
            Math.max(0, focusAreaParentY + focusAreaHeight)
        // Centres the bubble on the focus, clamped to the left edge and then the display's right
        // edge. With width 300 on a 1080px screen: centre 100 gives 100-150, clamped to 0; centre
        // 1000 gives 850, and 850+300>1080, so x becomes 780.
        var tvX = Math.max(0, focusAreaParentCenterX - mWidth / 2)
        var textTooltipX: Float = tvX.toFloat()
        if (tvX + mWidth > metrics.widthPixels) {
            tvX = metrics.widthPixels - mWidth
            textTooltipX = tvX.toFloat()
        }
        // setX must run first, because setPointerCenterX subtracts getX to make the arrow position
        // local.
        setX(textTooltipX)
        setPointerCenterX(focusAreaParentCenterX)

        // Show the tooltip below the focus area when there is more room beneath it than above
        val distanceToScreenBottom = metrics.heightPixels - statusBarHeight - focusRect.bottom
        // Ties go above: when top equals the space below, the bubble is placed above the focus
        // area.
        val isTooltipOnBottom = focusRect.top < distanceToScreenBottom
        topArrow?.visibility =
            if (isTooltipOnBottom) {
                View.VISIBLE
            } else {
                View.GONE
            }
        bottomArrow?.visibility =
            if (isTooltipOnBottom) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // The visible arrow matches the side: the top arrow when the bubble sits below the focus
        // area, the bottom arrow when it sits above.
        translationY =
            (if (isTooltipOnBottom) tvBottomY else tvTopY).toFloat()
        translationX = textTooltipX
    }

    override fun onPreDraw(): Boolean {
        // Removed first so this runs once, not on every later frame.
        viewTreeObserver.removeOnPreDrawListener(this)
        mWidth = content!!.width
        // The parent must be a RelativeLayout. Matching the content width keeps the clamping and
        // arrow maths on the same width.
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = mWidth
        setLayoutParams(layoutParams)
        applyTooltipPosition()
        return true
    }

    fun setColor() {
        // MULTIPLY tints the arrow images with the bubble's background color.
        topArrow?.setColorFilter(tooltip.backgroundColor, PorterDuff.Mode.MULTIPLY)
        bottomArrow?.setColorFilter(tooltip.backgroundColor, PorterDuff.Mode.MULTIPLY)
        content?.apply {
            val wrappedDrawable = DrawableCompat.wrap(background)
            DrawableCompat.setTint(wrappedDrawable, this@TooltipView.tooltip.backgroundColor)
            background = wrappedDrawable
        }
    }

    fun setPointerCenterX(tooltipPointerCenterX: Int) {
        // Half the wider arrow is subtracted so the arrow's middle sits on the point. For example,
        // point 400, arrow 40 and bubble x 300 give 400-20-300=80.
        val pivotX = (tooltipPointerCenterX -
            max(topArrow!!.measuredWidth, bottomArrow!!.measuredWidth) / 2 -
            getX().toInt()
          )
        topArrow?.x = pivotX.toFloat()
        bottomArrow?.x = pivotX.toFloat()
    }

    /**
     * Sets the raw text, then applies the tooltip's text styling and colorStyles through
     * TextStyleHelper.
     */
    fun setText() {
        text?.apply {
            this.text = this@TooltipView.tooltip.text.text
            textStyleHelper.applyToTextView(
                this,
                this@TooltipView.tooltip.text,
                1f,
                this@TooltipView.tooltip.colorStyles,
            )
        }
    }
}

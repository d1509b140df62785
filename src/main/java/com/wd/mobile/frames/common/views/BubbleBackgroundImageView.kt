package com.wd.mobile.frames.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.wd.mobile.frames.common.model.WDBubble
import kotlin.math.roundToInt

class BubbleBackgroundImageView : AppCompatImageView {

    private var bubble: WDBubble? = null
    private var gradient: LinearGradient? = null
    private val paint: Paint
    private val screenSize: Int

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        paint = Paint().apply {
            style = Paint.Style.FILL
            setFlags(Paint.ANTI_ALIAS_FLAG)
        }
        // The shorter display side, so a scale of 1 gives a bubble as wide as the screen in either
        // orientation.
        screenSize = kotlin.math.min(
            this.resources.displayMetrics.widthPixels,
            this.resources.displayMetrics.heightPixels
        )
    }

    /**
     * Scale falls back to 1 before setBubble is called. For example, a 1080 px side with scale 0.5
     * gives 540 px.
     */
    private val bubbleSize get() = screenSize * (bubble?.scale ?: 1f)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val bubble = bubble
        val gradient = gradient
        if (bubble != null && gradient != null) {
            canvas?.save()

            paint.shader = gradient
            // Moves the circle's centre left and down from the view centre by fractions of the
            // bubble size.
            canvas?.translate(
                width / 2f - (bubbleSize * bubble.translationLeft),
                height / 2f + (bubbleSize * bubble.translationDown)
            )
            canvas?.drawCircle(0f, 0f, bubbleSize / 2f, paint)

            canvas?.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs and is always a bubbleSize square.
        setMeasuredDimension(bubbleSize.roundToInt(), bubbleSize.roundToInt())
    }

    fun setBubble(bubble: WDBubble) {
        this.bubble = bubble
        // A diagonal from (0, size) to (size, 0) in the translated canvas. MIRROR reflects the
        // colours beyond that span.
        gradient = LinearGradient(
            0f,
            screenSize * bubble.scale,
            screenSize * bubble.scale,
            0f,
            bubble.colorBubbleStart,
            bubble.colorBubbleEnd,
            Shader.TileMode.MIRROR
        )
        // The measured size depends on scale, so the view must be laid out again.
        requestLayout()
    }
}

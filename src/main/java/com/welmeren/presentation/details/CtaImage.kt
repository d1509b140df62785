/*
 * Compound view that inflates an image-and-label layout into itself and fills both from XML
 * attributes once; setText later replaces only the label.
 */
package com.welmeren.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensario.tsliveen.R
import h9.StyleableAttrs

class CtaImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var textView: TextView? = null

    init {
        inflate(context, R.layout.cta_image_include, this)
        textView = findViewById(R.id.cta_text)

        // Index 0 of this styleable is read as the text and index 1 as the drawable, so the
        // attribute order in StyleableAttrs.ctaImage must match.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ctaImage)

        val drawable = typedArray.getDrawable(1)
        val text = typedArray.getString(0)

        findViewById<ImageView>(R.id.cta_image).setImageDrawable(drawable)
        textView?.text = text

        // No value may be read from the array after it is recycled.
        typedArray.recycle()
    }

    fun setText(text: String) {
        textView?.text = text
    }
}

/*
 * Compound view pairing a label with an image that can be swapped for a spinner while work runs
 * and toggled between checked and unchecked drawables. Both drawables and the label are read from
 * XML attributes once, at construction. Later calls only switch visibility or choose which stored
 * drawable is shown.
 */
package com.welmeren.presentation.details

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensario.tsliveen.R
import h9.StyleableAttrs

class CtaProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned in init before any use, so these two need no null checks, unlike textView.
     */
    private var imageView: ImageView
    private var progressBar: ProgressBar
    private var textView: TextView? = null
    private var checkedDrawable: Drawable? = null
    private var uncheckedDrawable: Drawable? = null

    init {
        inflate(context, R.layout.cta_progress_include, this)
        imageView = findViewById(R.id.cta_image)
        progressBar = findViewById(R.id.cta_progress)
        textView = findViewById(R.id.cta_text)

        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ctaProgress)

        // Attribute index 0 is read as the text, 1 as the checked drawable and 2 as the unchecked
        // one.
        checkedDrawable = typedArray.getDrawable(1)
        uncheckedDrawable = typedArray.getDrawable(2)
        val text = typedArray.getString(0)

        // Starts unchecked until setIsChecked(true) is called.
        imageView.setImageDrawable(uncheckedDrawable)
        textView?.text = text

        typedArray.recycle()
    }

    /**
     * After this call exactly one of the image and the spinner is visible.
     */
    fun showProgress(show: Boolean) {
        if (show) {
            imageView.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Either drawable is null if its attribute was absent, and passing null clears the image.
     */
    fun setIsChecked(isChecked: Boolean) {
        if (isChecked) {
            imageView.setImageDrawable(checkedDrawable)
        } else {
            imageView.setImageDrawable(uncheckedDrawable)
        }
    }

    fun setText(text: String) {
        textView?.text = text
    }
}

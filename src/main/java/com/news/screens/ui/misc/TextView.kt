package com.news.screens.ui.misc

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.news.screens.SKAppConfig
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.Text
import com.news.screens.util.extensions.applyMaxLineEllipsize
import com.news.screens.util.styles.TextStyleHelper
import javax.inject.Inject

/**
 * ScreenKit's text view: knows from the config whether texts are cut to their maximum lines by hand
 * (see applyMaxLineEllipsize).
 */
open class TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var appConfig: SKAppConfig

    init {
        (context.applicationContext as? HasScreenKitComponent)?.screenKitComponent?.inject(this)
    }

    val isForceEllipsize: Boolean
        get() = ::appConfig.isInitialized && appConfig.forceEllipsize

    /** Cuts the text to its maximum lines by hand when the config asks for it. */
    fun forceEllipsize(text: Text, textStyleHelper: TextStyleHelper, scale: Float, colorStyles: Map<String, ColorStyle>) =
        applyMaxLineEllipsize(text, textStyleHelper, scale, colorStyles)
}

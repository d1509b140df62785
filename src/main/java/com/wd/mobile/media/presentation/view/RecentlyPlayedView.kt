package com.wd.mobile.media.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The full screen player's recently played button: an icon, its title and the track now on air
 * ("artist - song").
 */
class RecentlyPlayedView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : LinearLayout(context, attributeSet) {

    val icon = ImageView(context)

    val titleView = TextView(context)

    val trackView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(icon)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(trackView)
        })
    }
}

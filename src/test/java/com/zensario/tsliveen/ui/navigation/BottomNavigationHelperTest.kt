package com.zensario.tsliveen.ui.navigation

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.news.screens.util.TypefaceCache
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.core.domain.appmetadata.entity.bottomnavigation.BottomNavigationColor
import com.wd.mobile.core.domain.appmetadata.entity.bottomnavigation.BottomNavigationItem
import com.wd.mobile.core.domain.appmetadata.entity.bottomnavigation.TextStyle
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.baseactivity.model.bottomnavigation.BottomNavigationUiModel
import org.junit.Assert.assertTrue
import org.junit.Test

/** The bottom navigation that the helper fills from the app's model on the app's own screen. */
class BottomNavigationHelperTest : AppScreenTest() {
    @Test
    fun theConfiguredFontReachesTheLabelsOfTheItemsTheFirstSetupAdds() {
        start()
        val fonts = object : TypefaceCache() {
            override fun getTypeface(context: Context, fontName: String): Typeface? = Typeface.MONOSPACE
        }
        val style = TextStyle(14, "mono", Color.BLACK)
        val item = BottomNavigationItem("radio", "", "", "Radio", "listen-live", true, AnalyticsEntity(false))
        val view = BottomNavigationView(activity)

        BottomNavigationHelper(activity.viewModelFactory, fonts)
            .setup(activity, view, BottomNavigationUiModel(BottomNavigationColor(Color.WHITE, Color.GRAY), style, style, listOf(item)), nav)

        val labels = mutableListOf<TextView>()
        fun walk(v: View) {
            if (v is TextView) labels += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        assertTrue(labels.isNotEmpty() && labels.all { it.typeface == Typeface.MONOSPACE })
    }
}

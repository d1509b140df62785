package com.zensario.tsliveen.utils

import android.app.Activity
import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The status bar's text colour as the activity asks for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiUtilsKtTest {

    @Test
    fun darkStatusBarTextSetsTheLightStatusBarFlagAndLightTextClearsIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val lightStatusBar = { activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR }

        activity.setSystemBarFontThemeDark(true)
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, lightStatusBar())
        activity.setSystemBarFontThemeDark(false)
        assertEquals(0, lightStatusBar())
    }
}

package com.wd.mobile.frames.actions

import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Screen
import com.news.screens.ui.transform.ContainerMapper
import com.news.screens.ui.transform.DataTransforms
import com.wd.mobile.frames.frames.body.WDBodyFrameViewHolder
import com.wd.mobile.frames.frames.versionitem.WDFramesTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A screen of the theater app, read with the app's own JSON types: its body frames show through the theater app's
 * holder, and the taps run the actions the theater app registers (open the system's notification settings, close the page).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class)
class WDTheaterActionsTest {
    private val screenJson = """{"id":"s1","frames":[
        {"type":"body","id":"settings","body":{"text":"Settings"},"triggers":[{"event":"tap","identifier":"settings"}]},
        {"type":"body","id":"close","body":{"text":"Close"},"triggers":[{"event":"tap","identifier":"close"}]}],
        "actions":[{"type":"open-system-push-settings","identifier":"settings"},{"type":"closePage","identifier":"close"}]}"""

    @Test
    fun bodyFramesShowAndTheirTapsOpenTheNotificationSettingsAndCloseThePage() {
        val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get().apply { setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar) }
        controller.setup()
        val screen = app.newsKitComponent.gson().fromJson(screenJson, Screen::class.java) as Screen<*>
        val list = DataTransforms(activity).dataContainerToViewContainer(ContainerMapper<Screen<*>>().map(screen), emptyList())
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        fun holder(id: String) = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as FrameViewHolder<*> }
            .first { it.frame?.id == id }

        assertTrue(holder("settings") is WDBodyFrameViewHolder)
        holder("settings").itemView.performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        assertFalse(activity.isFinishing)
        holder("close").itemView.performClick()
        assertTrue(activity.isFinishing)
    }
}

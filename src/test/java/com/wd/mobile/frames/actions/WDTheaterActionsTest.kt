package com.wd.mobile.frames.actions

import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Screen
import com.news.screens.ui.container.Container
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
 * holder, and the taps run the actions the theater app registers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WDFramesTestApp::class)
class WDTheaterActionsTest {
    private val app = RuntimeEnvironment.getApplication() as WDFramesTestApp
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    private val activity = controller.get().apply { setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar) }

    /** Shows a screen of body frames, one a tap action, each frame running the action of its own id; gives each frame's holder by id. */
    private fun showScreen(vararg actions: String): (String) -> FrameViewHolder<*> {
        val frames = actions.joinToString(",") { """{"type":"body","id":"$it","body":{"text":"$it"},"triggers":[{"event":"tap","identifier":"$it"}]}""" }
        val json = """{"id":"s1","frames":[$frames],"actions":[${actions.joinToString(",") { """{"type":"$it","identifier":"$it"}""" }}]}"""
        val screen = app.newsKitComponent.gson().fromJson(json, Screen::class.java) as Screen<*>
        val list: Container = DataTransforms(activity).dataContainerToViewContainer(ContainerMapper<Screen<*>>().map(screen), emptyList())
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        return { id -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as FrameViewHolder<*> }.first { it.frame?.id == id } }
    }

    @Test
    fun bodyFramesShowAndTheirTapsOpenTheNotificationSettingsAndCloseThePage() {
        controller.setup()
        val holder = showScreen("open-system-push-settings", "closePage")

        assertTrue(holder("closePage") is WDBodyFrameViewHolder)
        holder("open-system-push-settings").itemView.performClick()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        assertFalse(activity.isFinishing)
        holder("closePage").itemView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTapGoesBackToTheScreenBeforeInTheActivitysNavigation() {
        controller.setup()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(host, "nav").setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = "first") {
            fragment<Fragment>("first")
            fragment<Fragment>("second")
        }
        host.navController.navigate("second")
        shadowOf(Looper.getMainLooper()).idle()
        val holder = showScreen("navigate-to-previous-screen")

        holder("navigate-to-previous-screen").itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("first", host.navController.currentDestination?.route)
    }
}

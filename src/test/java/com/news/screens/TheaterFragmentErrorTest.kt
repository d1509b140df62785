package com.news.screens

import testsupport.idleMainUntil
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.news.screens.models.base.Screen
import com.news.screens.models.base.Theater
import com.news.screens.models.base.Theater_Verifier
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.validators.FieldValidator
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.theater.fragment.BaseScreenPagerAdapter
import com.news.screens.ui.theater.fragment.BaseTheaterFragment
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.withArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

class TestTheaterHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.zensario.tsliveen.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }
}

class TestTheaterFragment : BaseTheaterFragment() {
    override val screenPagerAdapter: BaseScreenPagerAdapter by lazy {
        object : BaseScreenPagerAdapter(childFragmentManager) {
            override fun getScreenFragment(): BaseContainerScreenFragment = TestScreenFragment()
        }
    }
}

/** A host's theater type whose embedded screens parse as ScreenKit screens (the base type leaves them untyped). */
class ScreensTheater : Theater<Screen<*>, Any>()

/** Its verifier, as the annotation processor writes one: the theater's own checks. */
object ScreensTheater_Verifier {
    @JvmStatic
    fun verify(value: Verifiable, validators: Map<Class<*>, FieldValidator>) = Theater_Verifier.verify(value, validators)
}

/** A screen fragment whose screen view shows its screen id. */
class TestScreenFragment : BaseContainerScreenFragment() {
    override val barStyleKey = "default"
    override fun getActionBar(): ActionBar? = null
    override fun buildScreenView(savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = (params as ScreenFragmentParams.Simple).screenId }
}

/**
 * The fragment theater: the app's home theater pages its screens in screen fragments; a theater the content API does
 * not know shows the error layout and the error handler's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class TheaterFragmentErrorTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun homeTheaterPagesItsScreensInScreenFragments() {
        val theater = """{"id":"home","type":"screens","screens":[{"id":"s1","frames":[]},{"id":"s2","frames":[]}]}"""
        startScreenKit(tmp.newFolder("api"), """{"id":"app1","theaters":[$theater]}""", mapOf("theaters/home.json" to theater)) { _, _ ->
            val host = Robolectric.buildActivity(TestTheaterHostActivity::class.java).setup().get()
            val fragment = TestTheaterFragment().withArguments(TheaterFragmentParams.Simple("home"))
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

            val pager = fragment.requireView().findViewById<ViewPager>(com.news.screens.R.id.screenPager)
            idleMainUntil("the first screen") { pager.findViewById<View>(com.news.screens.R.id.screen_container_view_id) != null }
            assertEquals(2, pager.adapter!!.count)
            val first = pager.findViewById<TextView>(com.news.screens.R.id.screen_container_view_id)
            assertEquals("s1", first.text.toString())
        }
    }

    @Test
    fun reEmittedTheaterDataReplacesTheScreenView() {
        val theater = """{"id":"home","type":"screens","screens":[{"id":"s1","frames":[]}]}"""
        startScreenKit(tmp.newFolder("api"), """{"id":"app1","theaters":[$theater]}""", mapOf("theaters/home.json" to theater)) { _, _ ->
            val host = Robolectric.buildActivity(TestTheaterHostActivity::class.java).setup().get()
            val fragment = TestTheaterFragment().withArguments(TheaterFragmentParams.Simple("home"))
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val pager = fragment.requireView().findViewById<ViewPager>(com.news.screens.R.id.screenPager)
            idleMainUntil("the first screen") { pager.findViewById<View>(com.news.screens.R.id.screen_container_view_id) != null }

            // A host that keeps its pager on a refresh: only the screen fragment sees the data again.
            fragment.viewModel.data.removeObservers(fragment.viewLifecycleOwner)
            fragment.viewModel._data.value = fragment.viewModel.data.value
            val screen = pager.findViewById<View>(com.news.screens.R.id.screen_container_view_id).parent as android.view.ViewGroup
            assertEquals(1, screen.childCount)
        }
    }

    @Test
    fun unknownTheaterShowsTheErrorUi() {
        startScreenKit(tmp.newFolder("api"), """{"id":"app1","theaters":[{"id":"home","type":"default","screenIds":["s1"]}]}""") { app, _ ->
            val host = Robolectric.buildActivity(TestTheaterHostActivity::class.java).setup().get()
            val fragment = TestTheaterFragment().withArguments(TheaterFragmentParams.Simple("home"))
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

            val error = fragment.requireView().findViewById<View>(com.news.screens.R.id.error)
            idleMainUntil("the error layout") { error.visibility == View.VISIBLE }
            assertTrue(error.visibility == View.VISIBLE)
            assertTrue(findSnackbarText(fragment.requireView().rootView))
        }
    }

    private fun findSnackbarText(view: View): Boolean = when {
        view is Snackbar.SnackbarLayout -> true
        view is android.view.ViewGroup -> (0 until view.childCount).any { findSnackbarText(view.getChildAt(it)) }
        else -> false
    }
}

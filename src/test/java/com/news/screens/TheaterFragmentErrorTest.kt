package com.news.screens

import testsupport.idleMainUntil
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment
import com.news.screens.ui.theater.fragment.BaseScreenPagerAdapter
import com.news.screens.ui.theater.fragment.BaseTheaterFragment
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.withArguments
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
            override fun getScreenFragment(): BaseContainerScreenFragment = throw UnsupportedOperationException()
        }
    }
}

/** The fragment theater: a theater the content API does not know shows the error layout and the error handler's message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class TheaterFragmentErrorTest {
    @get:Rule
    val tmp = TemporaryFolder()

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

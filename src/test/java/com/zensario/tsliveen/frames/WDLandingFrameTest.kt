package com.zensario.tsliveen.frames

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.app.Activity
import com.news.screens.models.styles.Text
import com.sylavel.newskit.NewsKitTestApp
import com.zensario.tsliveen.R
import com.zensario.tsliveen.frames.landing.LandingTheater
import com.zensario.tsliveen.frames.landing.WDLandingFrame
import com.zensario.tsliveen.frames.landing.WDLandingFrameParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The theater landing frame: it shows the welcome text and the buttons it is given, and a tap asks its theater to sign in or up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NewsKitTestApp::class)
class WDLandingFrameTest {

    class Host : Activity(), LandingTheater {
        val taps = mutableListOf<String>()
        override fun performSignUp() { taps += "up" }
        override fun performSignIn() { taps += "in" }
    }

    @Test
    fun showsItsTextsAndSendsTheTapsToTheTheater() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val frame = WDLandingFrame(host, WDLandingFrameParams(null, null, Text("Welcome"), null, Text("Sign in")))
        val holder = WDLandingFrame.ViewHolderFactory().makeViewHolder(LayoutInflater.from(host), FrameLayout(host), "landing")
        holder.bind(frame)

        val view = holder.itemView
        assertEquals("Welcome", view.findViewById<TextView>(R.id.textWelcome).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<Button>(R.id.buttonSignIn).visibility)
        assertEquals(View.GONE, view.findViewById<Button>(R.id.buttonSignUp).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.centerLogo).visibility)

        view.findViewById<Button>(R.id.buttonSignIn).performClick()
        assertEquals(listOf("in"), host.taps)
    }
}

package com.zensario.tsliveen.ui.landingscreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.news.screens.ui.theater.TheaterActivity
import com.zensario.login.presentation.AuthenticationActions
import com.zensario.tsliveen.R
import com.zensario.tsliveen.di.Injectable
import com.zensario.tsliveen.ui.baseactivity.model.NavigationJourney
import com.zensario.tsliveen.ui.errorscreen.WDMessageOverlayActivity
import com.zensario.tsliveen.ui.listenlive.ListenLiveActivity
import com.wd.mobile.frames.common.tools.DeepLinkHandler

import javax.inject.Inject

class WDLandingActivity : BaseAuthActivity(), Injectable, AuthenticationActions {

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    private val loading by lazy { findViewById<ProgressBar>(R.id.loading) }
    private val content by lazy { findViewById<ViewGroup>(R.id.content) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authenticationViewModel.trackPage()
    }

    override fun theaterId() = THEATER_ID

    override val layoutId: Int get() = R.layout.activity_landing

    override fun onAuth(successful: Boolean) {
        super.onAuth(successful)

        (baseActivityUiModel?.navigationJourney as? NavigationJourney.DeepLink)?.run {
            deepLinkHandler.deepLinkReadyToProceed(this.destination, this.deepLinkData)
            return
        }

        Intent(this, ListenLiveActivity::class.java).apply {
            // If a ListenLiveActivity already exists in the task, the activities above it are
            // closed instead of a second copy being stacked.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
        finish()
    }

    override fun onErrorScreenId(errorScreenId: String) {
        Intent(this, WDMessageOverlayActivity::class.java).apply {
            putExtra(TheaterActivity.TARGET_SCREEN_ID, errorScreenId)
            // The overlay gets a one-item list holding only the error screen, which is also its
            // target.
            putStringArrayListExtra(TheaterActivity.SCREEN_IDS, arrayListOf(errorScreenId))
            startActivity(this)
        }
        finish()
    }

    override fun onAuthProgress(isInProgress: Boolean) {
        // The spinner and the content are always shown in opposite states.
        loading.visibility = if (isInProgress) View.VISIBLE else View.GONE
        content.visibility = if (isInProgress) View.GONE else View.VISIBLE
    }

    companion object {
        const val THEATER_ID = "landing"
        const val KEY_COOKIE = "KEY_COOKIE"
        const val KEY_PROFILE_URL = "KEY_PROFILE_URL"
    }
}

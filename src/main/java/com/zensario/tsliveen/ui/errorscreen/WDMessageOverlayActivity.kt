/*
 * Shows message screens whose ids come from the launching intent. Back presses are ignored, so the
 * registration action is the only way out that this class offers. That action returns the cookie
 * and profile URL extras it was started with as an OK result, then closes the screen.
 */
package com.zensario.tsliveen.ui.errorscreen

import android.content.Intent

import com.news.screens.models.base.App
import com.news.screens.ui.theater.TheaterActivity
import com.zensario.tsliveen.R
import com.zensario.tsliveen.di.Injectable
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity
import com.zensario.tsliveen.ui.landingscreen.WDLandingActivity

class WDMessageOverlayActivity : WDBaseTheaterActivity(), Injectable {
    override fun theaterId() = THEATER_ID

    override val layoutId: Int get() = R.layout.activity_error

    /**
     * A missing screen id list gives an empty list rather than null.
     */
    override fun getScreenIds(app: App<*>): List<String> = intent.getStringArrayListExtra(TheaterActivity.SCREEN_IDS)
        ?: emptyList()

    // Page back is not allowed while showing this page
    override fun onBackPressed() {
    }

    fun onCompleteRegistrationClick() {
        // Each extra is copied straight from the launching intent, so an absent one is passed on
        // as null.
        setResult(RESULT_OK, Intent()
            .putExtra(WDLandingActivity.KEY_COOKIE, intent.getStringExtra(WDLandingActivity.KEY_COOKIE))
            .putExtra(WDLandingActivity.KEY_PROFILE_URL, intent.getStringExtra(WDLandingActivity.KEY_PROFILE_URL)))
        finish()
    }

    companion object {
        const val THEATER_ID = "message-overlay"
    }
}

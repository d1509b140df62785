package com.news.screens.util.appreviewprompt

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import com.news.screens.models.base.AppReviewPrompt
import com.news.screens.util.AppLaunchHelper
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shows a campaign's review prompt once: at one of its moments, before its end date, after the app
 * was launched at least promptStartupLaunchCount times and promptStartupIntervalDays after the
 * campaign was first seen.
 */
open class AppReviewPromptManagerImpl(
    private val application: Application,
    private val sharedPreferences: SharedPreferences,
    private val appLaunchHelper: AppLaunchHelper,
    private val appReviewPromptPresenter: AppReviewPromptPresenter
) : AppReviewPromptManager {

    override fun promptCheck(campaign: AppReviewPrompt, whenToShow: AppReviewPrompt.WhenToShowPrompt, activity: Activity) {
        if (!campaign.whenToShow.contains(whenToShow)) return
        val shownKey = PREFIX + campaign.id + SHOWN_SUFFIX
        if (sharedPreferences.getBoolean(shownKey, false)) return

        val now = System.currentTimeMillis()
        val endDate = parseDate(campaign.endDate) ?: return
        if (now > endDate) return

        val firstSeenKey = PREFIX + campaign.id + FIRST_SEEN_SUFFIX
        val firstSeen = sharedPreferences.getLong(firstSeenKey, 0L).takeIf { it > 0L } ?: now.also {
            sharedPreferences.edit().putLong(firstSeenKey, it).apply()
        }
        if (now - firstSeen < TimeUnit.DAYS.toMillis(campaign.promptStartupIntervalDays)) return
        if (appLaunchHelper.getCounter() < campaign.promptStartupLaunchCount) return

        sharedPreferences.edit().putBoolean(shownKey, true).apply()
        appReviewPromptPresenter.showReviewPrompt(activity)
    }

    private fun parseDate(date: String): Long? = DATE_FORMATS.firstNotNullOfOrNull { format ->
        try {
            SimpleDateFormat(format, Locale.US).parse(date)?.time
        } catch (e: ParseException) {
            null
        }
    } ?: null.also { Timber.w("Unreadable review prompt end date: %s", date) }

    companion object {
        private const val PREFIX = "review_prompt_"
        private const val SHOWN_SUFFIX = "_shown"
        private const val FIRST_SEEN_SUFFIX = "_first_seen"
        private val DATE_FORMATS = listOf("yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd")
    }
}

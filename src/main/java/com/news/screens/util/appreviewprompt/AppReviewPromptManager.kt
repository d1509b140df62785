package com.news.screens.util.appreviewprompt

import android.app.Activity
import com.news.screens.models.base.AppReviewPrompt

/** Decides whether a review prompt campaign is shown at [AppReviewPrompt.WhenToShowPrompt] moments. */
interface AppReviewPromptManager {
    fun promptCheck(campaign: AppReviewPrompt, whenToShow: AppReviewPrompt.WhenToShowPrompt, activity: Activity)
}

/*
 * Declares a single operation that shows an in-app review prompt over an activity.
 */
package com.news.screens.util.appreviewprompt

import android.app.Activity

interface AppReviewPromptPresenter {
    fun showReviewPrompt(activity: Activity)
}

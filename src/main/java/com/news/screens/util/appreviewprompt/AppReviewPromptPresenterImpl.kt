/*
 * Asks the Play in-app review API for review info and, when that request succeeds, launches the
 * review flow over the given activity.
 */
package com.news.screens.util.appreviewprompt

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

class AppReviewPromptPresenterImpl : AppReviewPromptPresenter {
    override fun showReviewPrompt(activity: Activity) {
        val reviewManager = ReviewManagerFactory.create(activity)
        val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        // Runs when the request task finishes; a null result is skipped, and the success log is
        // written whether or not a flow was launched.
        request.addOnCompleteListener { task: Task<ReviewInfo> ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                reviewInfo?.let { reviewManager.launchReviewFlow(activity, it) }
                Timber.d("Prompt Shown")
            } else {
                Timber.d("Prompt Not Shown")
            }
        }
    }
}

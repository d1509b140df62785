/*
 * Configuration for an app review prompt: an id, an end date, a startup interval in days, a launch
 * count, and when it may be shown.
 */
package com.news.screens.models.base

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable

open class AppReviewPrompt : Serializable, Verifiable {
    enum class WhenToShowPrompt {
        /**
         * These SerializedName values map the JSON strings to the enum constants.
         */
        @SerializedName("exitArticle")
        EXIT_ARTICLE,
        @SerializedName("appLaunch")
        APP_LAUNCH,
    }
    lateinit var id: String
    lateinit var endDate: String
    var promptStartupIntervalDays: Long = 0L
    var promptStartupLaunchCount: Int = 0
    lateinit var whenToShow: List<WhenToShowPrompt>
}

/*
 * Exposes two read-only Long settings and a Boolean flag.
 */
package com.wd.mobile.core.domain.review_prompt

interface ReviewPromptConfiguration {
    val interval: Long
    val playbackTime: Long
    val shouldShowPrompt: Boolean
}

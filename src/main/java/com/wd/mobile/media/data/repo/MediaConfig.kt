package com.wd.mobile.media.data.repo

/** The listening time limit that GetPlaybackDurationUseCase counts down. */
interface MediaConfig {
    fun timeLimitMillis(): Long
    fun isTimeLimitEnabled(): Boolean
}

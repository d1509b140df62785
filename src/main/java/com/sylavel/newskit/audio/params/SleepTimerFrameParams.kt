/*
 * Adds an optional timer text to the radio-list frame params and includes it in equality, hashing
 * and copying after the superclass fields.
 */
package com.sylavel.newskit.audio.params

import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.RadioListFrameParams

open class SleepTimerFrameParams : RadioListFrameParams {
    var timer: Text? = null

    constructor() : super()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepTimerFrameParams) return false
        if (!super.equals(other)) return false

        if (timer != other.timer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null timer contributes 0.
        result = 31 * result + (timer?.hashCode() ?: 0)
        return result
    }

    constructor(from: SleepTimerFrameParams) : super(from) {
        // Text's copy constructor keeps the copy from sharing the source's timer object.
        timer = from.timer?.let { Text(it) }
    }
}

/*
 * Extends the radio list params with optional timer text; copying passes the source to
 * RadioListFrameParams before building a new Text.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.styles.Text

open class SleepTimerFrameParams : RadioListFrameParams {
    var timer: Text? = null

    constructor() : super()

    constructor(from: SleepTimerFrameParams) : super(from) {
        timer = from.timer?.let { Text(it) }
    }
}

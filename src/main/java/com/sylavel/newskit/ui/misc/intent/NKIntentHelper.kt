/*
 * Extends SKIntentHelper with building an Intent that plays a video from a URL.
 */
package com.sylavel.newskit.ui.misc.intent

import android.content.Intent
import android.os.Bundle

import com.news.screens.ui.misc.intent.SKIntentHelper

interface NKIntentHelper : SKIntentHelper {

    fun createVideoIntent(url: String, bundle: Bundle? = null): Intent
}

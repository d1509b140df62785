/*
 * Contract for checking whether an intent resolves and for building an app-settings intent.
 */
package com.news.screens.ui.misc.intent

import android.content.Intent
import android.os.Bundle

interface SKIntentHelper {
    fun isIntentSafe(intent: Intent): Boolean

    fun createAppSettingsIntent(bundle: Bundle? = null): Intent?
}

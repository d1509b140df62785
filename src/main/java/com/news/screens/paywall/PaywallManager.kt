package com.news.screens.paywall

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** Makes the paywall view that a screen shows over its content when it must (PaywallDisplayer). */
interface PaywallManager {
    fun getPaywall(context: Context, parent: ViewGroup): View
}

package com.news.screens.paywall

import android.content.Context
import android.view.View
import android.view.ViewGroup

/** The default: an empty paywall view (screens show no paywall unless an app provides one). */
open class BasicPaywallManager : PaywallManager {
    override fun getPaywall(context: Context, parent: ViewGroup): View = View(context)
}

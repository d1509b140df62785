/*
 * Declares paywall handling: an asynchronous check of whether to show it, a nullable view built
 * for a parent, and a refresh hook.
 */
package com.news.screens.paywall

import android.view.View
import android.view.ViewGroup
import androidx.annotation.CheckResult
import io.reactivex.Single

/**
 * The interface for displaying paywall.
 */
interface PaywallDisplayer {
    fun getPaywallView(parent: ViewGroup): View?

    @CheckResult
    fun shouldDisplayPaywall(): Single<Boolean>

    fun updatePaywall()
}

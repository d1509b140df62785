package com.news.screens.paywall

import android.view.View
import android.view.ViewGroup
import androidx.annotation.CheckResult
import io.reactivex.i0_2

/**
 * The interface for displaying paywall.
 */
interface PaywallDisplayer {
    fun getPaywallView(parent: ViewGroup): View?

    @CheckResult
    fun shouldDisplayPaywall(): i0_2<Boolean>

    fun updatePaywall()
}

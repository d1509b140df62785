package com.news.screens.ui

import androidx.annotation.CheckResult
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.z_2

interface ApplicationHandler {

    fun refreshApplication(swipeRefreshLayout: SwipeRefreshLayout)

    @CheckResult
    fun canDisplayMessageBanner(): z_2<*>
}

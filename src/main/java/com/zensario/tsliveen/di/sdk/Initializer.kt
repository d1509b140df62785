package com.zensario.tsliveen.di.sdk

/**
 * One SDK start step; WDApp (and SplashActivity for the WebView one) calls initialize() once.
 */
interface Initializer {
    fun initialize()
}

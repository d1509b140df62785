/*
 * Adds optional Chromecast support to the audio config. enableChromecast stores the instance on
 * the builder, the constructor copies it once, and the two checks read that copied value, so later
 * builder changes do not affect a built config.
 */
package com.sylavel.newskit.remotemedia

import com.sylavel.newskit.audio.AudioConfig
import com.sylavel.newskit.chromecast.api.NewskitChromecast

abstract class GoogleRemoteMediaConfig internal constructor(
        builder: Builder<*>
) : AudioConfig(builder) {
    val newskitChromecast: NewskitChromecast? = builder.newskitChromecast

    /**
     * Enabled only means an instance was supplied; it says nothing about readiness.
     */
    fun isChromecastEnabled(): Boolean {
        return newskitChromecast != null
    }

    fun isChromecastInitialized(): Boolean {
        // When no instance was supplied, this reports false instead of throwing.
        return newskitChromecast?.isInitialized ?: false
    }

    /**
     * The self-typed T lets enableChromecast return the concrete subclass builder, so chained
     * calls keep subclass methods; the unchecked cast relies on each subclass passing itself as T.
     */
    abstract class Builder<T : Builder<T>> : AudioConfig.Builder<T>() {
        internal var newskitChromecast: NewskitChromecast? = null



        abstract override fun build(): GoogleRemoteMediaConfig


        open fun enableChromecast(newskitChromecast: NewskitChromecast): T {
            this.newskitChromecast = newskitChromecast
            return this as T
        }
    }
}

/*
 * Concrete remote-media config that relies on the shared builder chain for all of its settings.
 * build() passes the builder to the constructor and writes a debug log once the instance exists.
 */
package com.sylavel.newskit.remotemedia

import timber.log.Timber

class DefaultGoogleRemoteMediaConfig(
        builder: Builder
) : GoogleRemoteMediaConfig(builder) {
    class Builder : GoogleRemoteMediaConfig.Builder<Builder>() {
        override fun build(): DefaultGoogleRemoteMediaConfig {
            return DefaultGoogleRemoteMediaConfig(this).also {
                // The log runs in also, so it fires only after the constructor returns without
                // throwing.
                Timber.d("%s finished building", TAG)
            }
        }
    }

    companion object {
        private val TAG = DefaultGoogleRemoteMediaConfig::class.simpleName
    }
}

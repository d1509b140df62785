package com.sylavel.newskit

/**
 * Build your AppConfig with the builder:
 *
 *     val appConfig = AppConfig.Builder()
 *          .build()
 */
class AppConfig(builder: Builder) : NKAppConfig(builder) {
    /**
     * Builder for [AppConfig].
     */
    class Builder : NKAppConfig.Builder<Builder>() {
        /**
         * The narrowed return type lets builder chains end with an AppConfig rather than
         * NKAppConfig.
         */
        override fun build(): AppConfig {
            return AppConfig(this)
        }
    }
}

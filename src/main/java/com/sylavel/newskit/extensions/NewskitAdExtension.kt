package com.sylavel.newskit.extensions

import com.sylavel.newskit.NKAppConfig

/**
 * Registers ad providers on the app config builder.
 */
interface NewskitAdExtension : NewskitExtension {
    /**
     * The builder's type argument is open, so any config builder is accepted.
     */
    fun registerAdProviders(
            builder: NKAppConfig.Builder<*>
    )
}

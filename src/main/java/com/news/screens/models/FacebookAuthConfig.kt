/*
 * Serializable holder of a Facebook app id and secret. The no-argument constructor leaves both
 * unset, so reading them before assignment throws.
 */
package com.news.screens.models

import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable

open class FacebookAuthConfig: Serializable, Verifiable {
    lateinit var appId: String
    lateinit var appSecret: String

    constructor()
    constructor(appId: String, appSecret: String) {
        this.appId = appId
        this.appSecret = appSecret
    }

    constructor(from: FacebookAuthConfig) {
        this.appId = from.appId
        this.appSecret = from.appSecret
    }
}

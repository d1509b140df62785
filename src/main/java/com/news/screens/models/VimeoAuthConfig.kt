/*
 * Holds an access token in a lateinit property, so the token must be set before it is read.
 */
package com.news.screens.models

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

open class VimeoAuthConfig : Serializable, Verifiable {
    lateinit var accessToken: String

    constructor()

    constructor(accessToken: String) {
        this.accessToken = accessToken
    }

    constructor(from: VimeoAuthConfig) {
        this.accessToken = from.accessToken
    }
}

/*
 * An addition that describes a link target, web settings and scripts to inject; TYPE holds its
 * type key.
 */
package com.news.screens.models

import com.news.screens.models.base.Addition
import com.news.screens.models.base.TargetType

open class LinkAddition : Addition {
    var target: TargetType? = null
    var webSettings: WebSettings? = null
    var injectedJsAndroid: List<JavascriptConfig> = emptyList()

    constructor()

    constructor(from: LinkAddition) : super(from) {
        this.target = from.target
        this.webSettings = from.webSettings
        // The copy shares the same WebSettings object and script list with the source rather than
        // copying them.
        this.injectedJsAndroid = from.injectedJsAndroid
    }

    companion object {
        const val TYPE = "link"
    }
}

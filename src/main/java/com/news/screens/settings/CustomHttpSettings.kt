/*
 * Contract for a map of custom HTTP headers, each switchable on or off.
 */
package com.news.screens.settings

interface CustomHttpSettings {
    var headers: Map<String, Header>

    class Header(
        val key: String,
        val value: String?,
        val enabled: Boolean
    )
}

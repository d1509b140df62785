package com.news.screens.repository.config

import com.news.screens.repository.network.query.ScreenQuery
import java.io.Serializable

/**
 * One endpoint of the content API: its [endpointConfig] type and a URL template. The template's
 * "%s" takes the requested id and each "{key}" of the params map is replaced by its value, e.g.
 * "https://host/apps/{app}/theaters/{theater}".
 */
open class EndpointConfig(
    val endpointConfig: EndpointType,
    val url: String
) : Serializable {

    /** The URL for [id]; a POST with a [screenQuery] gets the same URL (the query goes in the body). */
    @JvmOverloads
    open fun endpointForId(id: String, params: Map<String, String>?, screenQuery: ScreenQuery? = null): String {
        var result = if (url.contains("%s")) url.replace("%s", id) else url
        params?.forEach { (key, value) ->
            if (key.startsWith("{") && key.endsWith("}")) result = result.replace(key, value)
        }
        return result
    }
}

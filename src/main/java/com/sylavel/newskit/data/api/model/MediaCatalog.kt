/*
 * Wraps the top-level category list with an optional refresh time.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable
import java.util.Date

open class MediaCatalog : Serializable {

    var refreshDateTime: Date? = null

    lateinit var mediaCatalog: List<MediaCategory>
}

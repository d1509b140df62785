/*
 * Pairs an online URL, empty by default, with an optional local File; the copy constructor shares
 * that File reference.
 */
package com.sylavel.newskit.data.api.model

import java.io.File
import java.io.Serializable

open class SavedFile() : Serializable {
    var onlineURL: String = ""
    var localFile: File? = null

    constructor(from: SavedFile) : this() {
        this.onlineURL = from.onlineURL
        this.localFile = from.localFile
    }
}

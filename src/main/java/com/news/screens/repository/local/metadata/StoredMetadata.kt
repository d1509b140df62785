package com.news.screens.repository.local.metadata

import java.io.Serializable

/** An item the user stored (saved article, followed topic), kept by StoredDataManager by [id]. */
open class StoredMetadata : Serializable {
    var id: String? = null

    constructor()

    constructor(id: String) {
        this.id = id
    }
}

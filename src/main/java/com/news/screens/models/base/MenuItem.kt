/*
 * A serializable menu entry with a required id and an optional name and group. It has no equals
 * override, so two instances are equal only when they are the same object.
 */
package com.news.screens.models.base

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

open class MenuItem : Serializable, Verifiable {
    lateinit var id: String
    var name: String? = null
    var group: String? = null

    constructor() {}

    constructor(id: String) {
        this.id = id
    }

    /**
     * Reads from.id, so copying an item whose id was never set throws.
     */
    constructor(from: MenuItem) {
        id = from.id
        name = from.name
        group = from.group
    }
}

/*
 * Models a navigation menu as a tree: a Navigation holds groups, and each group holds items that
 * point at a theater and optionally at a screen and an image. Each level has a no-arg constructor,
 * one that fills its lateinit fields, and a copy constructor that rebuilds the level below.
 * Copying the root therefore yields new groups, items and Images, while Text names stay shared
 * with the source.
 */
package com.news.screens.models.base

import com.google.gson.annotations.SerializedName
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

open class Navigation() : Serializable, Verifiable {

    enum class NavigationType {
        /**
         * Gson maps the lowercase strings "left" and "top" onto these constants.
         */
        @SerializedName("left")
        LEFT,

        @SerializedName("top")
        TOP
    }

    /**
     * The no-arg constructor leaves this unset, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: NavigationType
    var groups: List<NavigationGroup>? = null

    constructor(type: NavigationType) : this() {
        this.type = type
    }

    constructor(from: Navigation) : this() {
        this.type = from.type
        this.groups = from.groups?.map { NavigationGroup(it) }
    }

    open class NavigationGroup() : Serializable, Verifiable {
        lateinit var id: String
        var name: Text? = null
        var items: List<NavigationItem>? = null

        constructor(id: String) : this() {
            this.id = id
        }

        constructor(from: NavigationGroup) : this() {
            this.id = from.id
            this.name = from.name
            this.items = from.items?.map { NavigationItem(it) }
        }
    }

    open class NavigationItem() : Serializable, Verifiable {
        lateinit var name: Text
        lateinit var theaterId: String
        var screenId: String? = null
        var image: Image? = null

        constructor(name: Text, theaterId: String) : this() {
            this.name = name
            this.theaterId = theaterId
        }

        constructor(from: NavigationItem) : this() {
            this.name = from.name
            this.theaterId = from.theaterId
            this.screenId = from.screenId
            this.image = from.image?.let { Image(it) }
        }
    }
}

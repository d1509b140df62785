/*
 * Base app model that builds its menu from its metadata: the home theater id picks one of the
 * app's theaters, and that theater's collections become the menu items.
 */
package com.sylavel.newskit.data.screens.newskit.app

import com.news.screens.models.base.App
import com.news.screens.models.base.MenuItem
import com.news.screens.models.base.Theme
import com.sylavel.newskit.data.screens.newskit.theater.CollectionTheater

abstract class BaseNewskitApp<T : AppMetadata> : App<T> {
    constructor() : super()

    constructor(id: String, theme: Theme?) : super(id) {
        this.theme = theme
    }

    /**
     * Theaters are scanned in order, and a theater with the home id is skipped if it is not a
     * CollectionTheater or has null collections. Example: homeTheater "home" and theaters [x, home
     * with 3 items] return those 3 items.
     */
    open fun getMenuItems(): List<MenuItem> {
        return metadata
            ?.let { md ->
                md.homeTheater?.let { homeTheaterId ->
                    theaters
                        ?.firstNotNullOfOrNull { homeTheater ->
                            if (homeTheater.id == homeTheaterId) {
                                (homeTheater as? CollectionTheater)
                                    ?.let {
                                        // If home theater is a CollectionTheater, then return
                                        // the collections it holds.
                                        it.metadata?.collections
                                    }
                            } else {
                                null
                            }
                        } ?: run {
                        emptyList<MenuItem>()
                    }
                } ?: run {
                    emptyList<MenuItem>()
                }
            } ?: run {
            // Null metadata, a null home id, null theaters or no match all end in an empty list.
            emptyList<MenuItem>()
        }
    }
}

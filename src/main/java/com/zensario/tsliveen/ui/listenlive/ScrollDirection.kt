/*
 * Two scroll directions, each carrying a lowercase string id.
 */
package com.zensario.tsliveen.ui.listenlive

enum class ScrollDirection(val id: String) {
    LEFT(id = "left"),
    RIGHT(id = "right")
}

/*
 * Converts this layout into a FrameStyle keeping its identifier, with itself as default.
 */
package com.news.screens.models.styles

open class LegacyFrameStyle: FrameStyle.Layout()  {
    lateinit var identifier: String

    open fun toFrameStyle(): FrameStyle {
        return FrameStyle().also{
            it.identifier = this.identifier
            it.default = this
        }
    }
}

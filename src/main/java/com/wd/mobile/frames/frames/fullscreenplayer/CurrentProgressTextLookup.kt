/*
 * Supplies a newly constructed default Text object on every call, without reading any view.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import com.news.screens.models.styles.Text

internal object CurrentProgressTextLookup : () -> Text {
    override fun invoke(): Text {
        return Text()
    }
}

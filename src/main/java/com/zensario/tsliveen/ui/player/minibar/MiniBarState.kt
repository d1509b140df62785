/*
 * Closed set of mini bar states: nothing shown, a full show view with artwork, or a station-only
 * view, each content state defaulting its transport control to Play.
 */
package com.zensario.tsliveen.ui.player.minibar

import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import com.wd.mobile.core.model.TransportControls

sealed class MiniBarState {

    object Empty : MiniBarState()

    /**
     * cornerRadius holds a dimension resource id, not pixels, so it must be resolved before use.
     */
    data class ShowCompleteContent(
        val showTitle: String,
        val showTime: String,
        val thumbnailUri: Uri,
        @ColorInt val placeholderColor: Int,
        val isLive: Boolean,
        val state: TransportControls = TransportControls.Play,
        @DimenRes val cornerRadius: Int
    ) : MiniBarState()

    data class ShowPartialContent(
        val stationTitle: String,
        val state: TransportControls = TransportControls.Play
    ) : MiniBarState()
}

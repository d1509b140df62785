/*
 * Carries out the guide fragment's callback actions: it shows a message in the fragment's message
 * text and opens the details screen for a tile.
 */
package com.welmeren.presentation.tvguide

import android.content.Intent
import com.welmeren.common.presentation.models.TileItemUiModel
import com.welmeren.presentation.details.newShow.NewShowActivityTv

class TvGuideCallbackImpl(private val fragment: TvGuideFragmentTV) : TvGuideFragmentTV.TvGuideCallback {
    override fun showMessage(message: String, visibility: Int) {
        fragment.binding.messageText.visibility = visibility
        fragment.binding.messageText.text = message
    }

    override fun openTileDetails(tile: TileItemUiModel) {
        // The tile is passed under the "TILE" key and the screen is started through the fragment's
        // result launcher. Returning from that screen therefore reloads the guide grid.
        val showDetailsIntent = Intent(fragment.context, NewShowActivityTv::class.java)
        showDetailsIntent.putExtra("TILE", tile)
        fragment.activityResultLauncher.launch(showDetailsIntent)
    }
}

/*
 * Base contract for UI providers, where initProvider receives the cell's item view.
 */
package com.wd.mobile.frames.common.providers

import android.view.View

interface FrameUiProvider {
    fun initProvider(itemView: View)
}

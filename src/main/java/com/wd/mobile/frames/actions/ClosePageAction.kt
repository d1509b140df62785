/*
 * Finishes the Activity hosting the frame; when the view's context is not an Activity, the safe
 * cast yields null and nothing happens.
 */
package com.wd.mobile.frames.actions

import android.app.Activity
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action

internal class ClosePageAction : Action() {

    companion object {
        const val ACTION_TYPE = "closePage"
    }

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<out Frame<*>>) {
        (frameViewHolder.itemView.context as? Activity)?.finish()
    }
}

/*
 * An Action registered under ACTION_TYPE whose execute does nothing, so a frame carrying this
 * action type accepts it and nothing happens.
 */
package com.zensario.tsliveen.actions

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action

import java.io.Serializable

class IdfaPopupStubAction : Action(), Serializable {

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<out Frame<*>>) {
        // do nothing
    }

    companion object {
        const val ACTION_TYPE = "idfa-popup"
    }
}

/*
 * Defines a screen frame that shows one styled text body, plus the factories the frames framework
 * uses to build it from WDVersionItemFrameParams and to inflate its view. FRAME_TYPE_KEY ties them
 * together: Factory reports it as the type key, viewType returns it and ViewHolderFactory claims
 * it, so frames of this type get a VersionItemViewHolder inflated from version_item_frame.
 */
package com.wd.mobile.frames.frames.versionitem

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R

class WDVersionItemFrame (
    context: Context,
    params: WDVersionItemFrameParams
) : Frame<WDVersionItemFrameParams>(context, params) {
    public override fun setFrameTextStyle() {
        // body is the only text in the params, so it is the only text that gets the frame's
        // textStyles.
        applyTextStylesToText(this.params.body, textStyles)
    }

    class Factory : FrameFactory<WDVersionItemFrameParams> {

        override fun paramClass(): Class<WDVersionItemFrameParams> {
            return WDVersionItemFrameParams::class.java
        }

        override fun typeKey(): String {
            return FRAME_TYPE_KEY
        }

        override fun make(context: Context, params: WDVersionItemFrameParams): WDVersionItemFrame {
            return WDVersionItemFrame(context, params)
        }
    }

    companion object {
        private const val FRAME_TYPE_KEY = "WDVersionItem"
    }

    class ViewHolderFactory : FrameViewHolderFactory<VersionItemViewHolder> {

        override
        fun getViewTypes(): Array<String> {
            return arrayOf(FRAME_TYPE_KEY)
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): VersionItemViewHolder {
            // Passing false leaves attaching the view to the caller, while parent still supplies
            // the layout params for the inflated root.
            return VersionItemViewHolder(inflater.inflate(R.layout.version_item_frame, parent, false))
        }
    }

    override val viewType: String get() {
        return FRAME_TYPE_KEY
    }
}

/*
 * A scrolling gallery frame for live stations. Its children are built once, at construction, by
 * converting params.frames through DataTransforms, and getChildFramesIterable returns that same
 * list on each call. The Factory and ViewHolderFactory are tied to the frame by one private key,
 * and each holder is inflated from the live stations layout.
 */
package com.wd.mobile.frames.frames.stations

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newskit.frame.ScrollingGalleryFrame
import com.wd.mobile.frames.R

class WDLiveStationsFrame(
    context: Context,
    params: WDLiveStationsFrameParams
) : ScrollingGalleryFrame(
    context,
    params
) {

    /**
     * Converted once when the frame is constructed, not on each getChildFramesIterable call.
     */
    private val childFrames = DataTransforms(context).paramsToFrames(params.frames)
    override val viewType: String get() {
        return VIEW_TYPE_STATIONS_FRAME
    }

    override fun getChildFramesIterable(): Iterable<Frame<*>> {
        return childFrames
    }

    class ViewHolderFactory : FrameViewHolderFactory<WDLiveStationsFrameViewHolder> {

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_STATIONS_FRAME)
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): WDLiveStationsFrameViewHolder {
            return WDLiveStationsFrameViewHolder(
                inflater.inflate(R.layout.live_stations_frame, parent, false)
            )
        }
    }

    class Factory : FrameFactory<WDLiveStationsFrameParams> {
        override fun make(context: Context, params: WDLiveStationsFrameParams): Frame<*> {
            return WDLiveStationsFrame(context, params)
        }

        override fun typeKey(): String {
            return VIEW_TYPE_STATIONS_FRAME
        }

        override fun paramClass(): Class<WDLiveStationsFrameParams> {
            return WDLiveStationsFrameParams::class.java
        }
    }

    companion object {
        /**
         * Private, so only this class and its nested factories can read the key.
         */
        private const val VIEW_TYPE_STATIONS_FRAME = "WDLiveStations"
    }
}

/*
 * Defines the frame that marks a pagination point in a list. One type key ties the params class to
 * this frame through Factory, and ties it to the frame_pagination_loader layout through
 * ViewHolderFactory. The frame overrides setFrameTextStyle with an empty body, and the view holder
 * adds nothing to the inflated view.
 */
package com.wd.mobile.frames.frames.pagination

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.wd.mobile.frames.R

class WDPaginationLoaderFrame(context: Context, params: PaginationLoaderFrameParams) : Frame<PaginationLoaderFrameParams>(context, params) {
    override val viewType: String get() {
        return PAGINATION_LOADER
    }

    override fun setFrameTextStyle() {}

    companion object {
        /**
         * viewType, typeKey and getViewTypes all read this single key, so frames and view holders
         * are matched by it.
         */
        private const val PAGINATION_LOADER = "WDPaginationLoader"
    }

    class Factory : FrameFactory<PaginationLoaderFrameParams> {
        override fun make(
            context: Context,
            params: PaginationLoaderFrameParams
        ): WDPaginationLoaderFrame {
            return WDPaginationLoaderFrame(context, params)
        }

        override fun paramClass(): Class<PaginationLoaderFrameParams> {
            return PaginationLoaderFrameParams::class.java
        }

        override fun typeKey(): String {
            return PAGINATION_LOADER
        }
    }

    class ViewHolder(view: View) : FrameViewHolderRegistry.FrameViewHolder<WDPaginationLoaderFrame>(view)

    class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): ViewHolder {
            // attachToRoot is false, so the view is returned unattached and uses parent only for
            // its layout params.
            val view = inflater.inflate(R.layout.frame_pagination_loader, parent, false)
            return ViewHolder(view)
        }

        override fun getViewTypes(): Array<String?> {
            return arrayOf(PAGINATION_LOADER)
        }
    }
}

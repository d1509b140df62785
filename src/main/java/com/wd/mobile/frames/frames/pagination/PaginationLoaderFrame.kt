/*
 * Defines a loader frame with no text to style. Factory registers it under the key
 * "paginationLoader" and builds it from PaginationLoaderFrameParams. The frame reports VIEW_TYPE.
 * ViewHolderFactory declares that same view type and inflates frame_pagination_loader into a
 * ViewHolder with no binding of its own.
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

class PaginationLoaderFrame(
    context: Context,
    params: PaginationLoaderFrameParams
): Frame<PaginationLoaderFrameParams>(context, params) {

    /**
     * Matches the only view type ViewHolderFactory declares, which ties this frame to that holder.
     */
    override val viewType: String get() = VIEW_TYPE

    /**
     * Empty because the frame carries no text to style.
     */
    override fun setFrameTextStyle() {}

    class Factory : FrameFactory<PaginationLoaderFrameParams> {
        override fun typeKey(): String = PAGINATION_LOADER

        override fun paramClass(): Class<PaginationLoaderFrameParams> {
            return PaginationLoaderFrameParams::class.java
        }

        override fun make(context: Context, params: PaginationLoaderFrameParams): PaginationLoaderFrame {
            return PaginationLoaderFrame(context, params)
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(
                VIEW_TYPE
            )
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            // Passing false for attachToRoot lets the parent's layout params apply without adding
            // the view to the parent.
            val paginationViewHolder = inflater.inflate(R.layout.frame_pagination_loader, parent, false)
            return ViewHolder(paginationViewHolder)
        }
    }

    class ViewHolder(view: View): FrameViewHolderRegistry.FrameViewHolder<PaginationLoaderFrame>(view)
    companion object {
        private const val VIEW_TYPE = "PaginationLoaderFrame.VIEW_TYPE"
        private const val PAGINATION_LOADER = "paginationLoader"
    }
}

/*
 * Shows an indeterminate progress layout as a frame that carries no content of its own. The
 * Factory builds the frame for the type key "indeterminateProgress", and the ViewHolderFactory
 * inflates the progress layout for the frame's view type. The ViewHolder adds no binding, so the
 * inflated layout is shown as it is. setFrameTextStyle is empty because there is no text to style.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.R

open class IndeterminateProgressFrame(
        context: Context,
        params: IndeterminateProgressFrameParams
) : Frame<IndeterminateProgressFrameParams>(context, params) {
    override val viewType: String
        get() = VIEW_TYPE_COMMENTS_PROGRESS

    override fun setFrameTextStyle() {
        // nothing to do
    }

    /**
     * There is no bind override, so only the base holder's binding applies.
     */
    class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<IndeterminateProgressFrame>(itemView)

    class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_COMMENTS_PROGRESS)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
            return ViewHolder(inflater.inflate(R.layout.indeterminate_progress_frame, parent, false))
        }
    }

    /**
     * TYPE is shared with IndeterminateProgressFrameParams.INSTANCE, so that preset resolves to
     * this factory.
     */
    class Factory : FrameFactory<IndeterminateProgressFrameParams> {
        override fun typeKey(): String {
            return TYPE
        }

        override fun paramClass(): Class<IndeterminateProgressFrameParams> {
            return IndeterminateProgressFrameParams::class.java
        }

        override fun make(context: Context, params: IndeterminateProgressFrameParams): IndeterminateProgressFrame = IndeterminateProgressFrame(context, params)
    }

    companion object {
        const val TYPE = "indeterminateProgress"
        /**
         * This view type string is what links the frame to ViewHolderFactory.
         */
        const val VIEW_TYPE_COMMENTS_PROGRESS = "IndeterminateProgressFrame.VIEW_TYPE_COMMENTS_PROGRESS"
    }
}

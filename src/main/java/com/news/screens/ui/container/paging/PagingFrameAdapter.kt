/*
 * Adds one trailing row to the frame list that shows loading or error while a DataSource pages in
 * more frames. The pagingState setter inserts, removes or refreshes that row depending on the
 * transition, and getItemCount, getItemId and getItemViewType treat the last position as that row
 * whenever the state is not NONE. Each submitList wraps its commit callback in a
 * PendingStateCallback; while one is pending, state writes are ignored, and the state is
 * recomputed from the data source once the list is committed. The error row's retry button
 * restarts fetching.
 */
package com.news.screens.ui.container.paging

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.news.screens.R
import com.news.screens.frames.DataSource
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.tools.EventsManager
import com.news.screens.ui.tools.FrameLifeCycleManager
import com.news.screens.ui.tools.ParallaxManager
import com.news.screens.ui.tools.VisibilityObserver
import io.reactivex.functions.Consumer
import timber.log.Timber

open class PagingFrameAdapter(
    context: Context,
    colorStyles: Map<String, ColorStyle>,
    gradientStyles: Map<String, GradientStyle>,
    parallaxManager: ParallaxManager?,
    lifeCycleManager: FrameLifeCycleManager?,
    visibilityObserver: VisibilityObserver?,
    eventsManager: EventsManager?,
    diffUtilItemCallback: DiffUtil.ItemCallback<Frame<*>>) :
            FrameAdapter(context, colorStyles, gradientStyles, parallaxManager, lifeCycleManager, visibilityObserver, eventsManager, diffUtilItemCallback) {

    var dataSource: DataSource? = null

    var pagingState: PagingState = PagingState.NONE
        set(value) {
            // While a submitted list is still uncommitted, writes are dropped; the pending
            // callback applies the data source's state after the commit.
            if (pendingCallback != null) {
                Timber.d("Skip setting $value in favour of PendingStateCallback")
                return
            }

            // Only four transitions notify: NONE to another state inserts the row, any state to
            // NONE removes it, and LOADING and ERROR swap in place as a change. Writing the same
            // value notifies nothing.
            val notifyAction: (() -> Unit)? = when {
                field != value && field == PagingState.NONE && value != PagingState.NONE -> notifyInsert
                field != value && field != PagingState.NONE && value == PagingState.NONE -> notifyRemoved
                field != value && field == PagingState.LOADING && value == PagingState.ERROR -> notifyChange
                field != value && field == PagingState.ERROR && value == PagingState.LOADING -> notifyChange
                else -> null
            }

            // The field is stored before notifying so itemCount already reflects the new state;
            // with 10 frames going NONE to LOADING, itemCount becomes 11 and notifyInsert reports
            // position 10.
            field = value
            notifyAction?.invoke()
        }

    var pendingCallback: PendingStateCallback? = null

    override fun getItemCount() : Int {
        val superCount = super.getItemCount()
        // For example, 10 frames in ERROR state give 11.
        return superCount + if (pagingState != PagingState.NONE) 1 else 0
    }

    /**
     * The trailing paging row has no stable id.
     */
    override fun getItemId(position: Int): Long =
            if (pagingState != PagingState.NONE && position == itemCount - 1) RecyclerView.NO_ID else super.getItemId(position)

    override fun getItemViewType(position: Int): Int {
        return if (position != itemCount - 1) {
            super.getItemViewType(position)
        } else {
            // In NONE the last position is an ordinary frame, so it falls through to the base
            // type.
            when (pagingState) {
                PagingState.LOADING -> R.id.loading_view_type
                PagingState.ERROR -> R.id.error_view_type
                else -> super.getItemViewType(position)
            }
        }
    }

    open fun setupPaging(source: DataSource?) {
        // Both callbacks capture this source and recompute the state from it when a fetch finishes
        // or fails.
        dataSource = source?.apply {
            onDone = Consumer { pagingState = toPagingState(this) }
            onError = Runnable { pagingState = toPagingState(this) }
        }

        pagingState = toPagingState(source)
    }

    override fun submitList(list: List<Frame<*>>?) {
        submitList(list, null)
    }

    override fun submitList(list: List<Frame<*>>?, commitCallback: Runnable?) {
        // Invalidating the previous callback means an older commit that finishes later returns
        // early, so only the newest submission clears pendingCallback and reapplies the state.
        val callback = PendingStateCallback(dataSource, commitCallback)
        pendingCallback?.invalidate()
        pendingCallback = callback
        super.submitList(list, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder<*> {
        return if (viewType == R.id.loading_view_type) {
            LoadingViewHolder(parent)
        } else if (viewType == R.id.error_view_type) {
            ErrorViewHolder(parent).apply { retry?.setOnClickListener(retryClickListener) }
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: FrameViewHolder<*>, position: Int) {
        // Tag PagingViewHolder instances with their layout position
        if (holder is PagingViewHolder) {
            // Paging rows hold no frame, so they only get a position tag and skip the base
            // binding.
            holder.itemView.setTag(R.id.frame_layout_manager_position, position)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onViewRecycled(holder: FrameViewHolder<*>) {
        if (holder is PagingViewHolder) {
            // Clears the position tag set in onBindViewHolder.
            holder.itemView.setTag(R.id.frame_layout_manager_position, null)
        } else {
            super.onViewRecycled(holder)
        }
    }

    open inner class PendingStateCallback(val dataSource: DataSource?, val runnable: Runnable?) : Runnable {
        var isInvalid = false
        private set

        override fun run() {
            if (isInvalid) { return }

            // Cleared before the state is set, otherwise the setter would ignore the write.
            pendingCallback = null
            pagingState = toPagingState(dataSource)

            runnable?.run()
        }

        fun invalidate() {
            isInvalid = true
        }
    }

    val notifyInsert: () -> Unit = { notifyItemInserted(itemCount - 1) }

    /**
     * By the time this runs the state is NONE, so itemCount already excludes the row and equals
     * its old position; with 10 frames the removed row was at 10.
     */
    val notifyRemoved: () -> Unit =  { notifyItemRemoved(itemCount) }

    val notifyChange: () -> Unit = { notifyItemChanged(itemCount - 1) }

    open val retryClickListener: View.OnClickListener = View.OnClickListener {
        // Retry acts only in ERROR: with nothing more to load the row is dropped, and if a fetch
        // is already running nothing happens. Setting LOADING before fetchMore swaps the error row
        // for the loading row.
        if (pagingState == PagingState.ERROR) {
            dataSource?.apply {
                if (!hasMore()) {
                    pagingState = PagingState.NONE
                } else if (!isFetching()) {
                    pagingState = PagingState.LOADING
                    fetchMore()
                }
            }
        }
    }

    /**
     * Inflated for the loading row; it is never bound to a frame.
     */
    open class LoadingViewHolder(parent: ViewGroup) : FrameViewHolder<Frame<FrameParams>>(LayoutInflater
            .from(parent.context).inflate(R.layout.paging_loading_row, parent, false)), PagingViewHolder

    open class ErrorViewHolder(parent: ViewGroup) : FrameViewHolder<Frame<FrameParams>>(LayoutInflater
            .from(parent.context).inflate(R.layout.paging_error_row, parent, false)), PagingViewHolder {
        /**
         * Nullable, and onCreateViewHolder attaches the retry listener only when this view exists
         * in the layout.
         */
        val retry: View? = itemView.findViewById(R.id.retry)
    }

    // Marker interface for paging navigational Views (Loading and Error)
    interface PagingViewHolder
}

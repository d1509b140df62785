/*
 * A container frame that shows a list of child frames in a snapping RecyclerView gallery, with
 * optional page bullets and auto-scrolling. At construction the frame injects an event bus and
 * turns its params' frame descriptions into child frames once. The ViewHolder's bind builds a
 * FrameAdapter over those children and either uses it directly or wraps it so that several frames
 * share one page. It then sets the height mode, the snap helper, the bullets and the
 * auto-scroller, and finally restores any saved scroll position. A scroll listener records the
 * position whenever scrolling stops, reselects the matching bullet and stores the state. Unbind
 * reverses bind and needs a prior bind, because several fields are lateinit until then.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.news.screens.events.EventBus
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.GradientStyle
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.tools.EventsManager
import com.news.screens.ui.tools.FrameLifeCycleManager
import com.news.screens.ui.tools.ParallaxManager
import com.news.screens.ui.tools.VisibilityObserver
import com.news.screens.ui.transform.DataTransforms
import com.news.screens.util.extensions.dpToPx
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.PageIndicatorsModifier
import com.sylavel.newskit.data.api.model.ScrollingGalleryBehavior
import com.sylavel.newskit.data.api.model.ScrollingGalleryFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.frame.scroll.AutoScroller
import com.sylavel.newskit.frame.scroll.BulletView
import com.sylavel.newskit.frame.scroll.ChildScrollFrameAdapter
import com.sylavel.newskit.frame.scroll.LeftPagerSnapHelper
import com.sylavel.newskit.frame.scroll.ScrollingFramesPageAdapter
import com.sylavel.newskit.frame.scroll.ScrollingGalleryLayoutManager
import java.util.ArrayDeque
import javax.inject.Inject
import kotlin.math.ceil
import timber.log.Timber

open class ScrollingGalleryFrame(
    context: Context,
    params: ScrollingGalleryFrameParams
) : ContainerFrame<ScrollingGalleryFrameParams>(context, params) {

    private val frames: List<Frame<*>>
    /**
     * Only the "regular" style gives the regular view type; any other style, null included, gives
     * the lead type, and ViewHolderFactory maps each type to its own layout.
     */
    override val viewType: String = if (params.style == STYLE_REGULAR) VIEW_TYPE_REGULAR else VIEW_TYPE_LEAD

    /**
     * Holds the field-injected event bus; each bind reads it to build a fresh EventsManager.
     */
    class ScrollingGalleryFrameInjected {
        @Inject lateinit var eventBus: EventBus
    }
    val scrollingGalleryFrameInjected = ScrollingGalleryFrameInjected()

    override fun getChildFramesIterable(): Iterable<Frame<*>> = frames

    /**
     * The application context must implement HasNewsKitComponent, otherwise this cast throws
     * ClassCastException; injection runs before the child frames are built.
     */
    init {
        val application = context.applicationContext as HasNewsKitComponent
        application.newsKitComponent.inject(scrollingGalleryFrameInjected)

        val dataTransforms = DataTransforms(context)
        // Built once per frame instance; both getChildFramesIterable and every bind's adapter read
        // this same list.
        frames = dataTransforms.paramsToFrames(params.frames)
    }

    open class ViewHolder(
        itemView: View,
    ) : ContainerFrame.ViewHolder<ScrollingGalleryFrame>(itemView) {

        /**
         * Runs during property initialisation, so an override of createLayoutManager cannot rely
         * on fields declared in a subclass.
         */
        private val galleryLayoutManager = createLayoutManager()
        private val list: RecyclerView = itemView.findViewById(R.id.list)
        /**
         * Nullable because a layout may lack the bullets container; setupBullets then adds no
         * bullets.
         */
        private val bullets: LinearLayout? = itemView.findViewById(R.id.bullets)
        val bulletsList: MutableList<BulletView> = mutableListOf()
        /**
         * Bullets returned by unbind wait here and are reused by later binds before any new
         * BulletView is built.
         */
        private val bulletsPool: ArrayDeque<BulletView> = ArrayDeque()

        /**
         * Built in the constructor, before any bind; restoreState replaces it with a state keyed by
         * the bound frame's id.
         */
        var state: ScrollingGalleryFrameState = ScrollingGalleryFrameState(frame?.id ?: "")

        /**
         * adapter, snapHelper and eventsManager are set in bind, so calling unbind on a
         * never-bound holder throws UninitializedPropertyAccessException.
         */
        private lateinit var adapter: FrameAdapter
        /**
         * Stays null unless a bind sees a positive auto-scroll interval.
         */
        private var autoScroller: AutoScroller? = null
        private lateinit var snapHelper: SnapHelper

        private lateinit var eventsManager: EventsManager

        open fun createLayoutManager(): ScrollingGalleryLayoutManager {
            return ScrollingGalleryLayoutManager(itemView.context)
        }

        open fun createAutoScroller(itemCount: Int, millis: Long): AutoScroller {
            return AutoScroller(itemCount, millis)
        }

        open fun createScrollingFramesPageAdapter(
            frameAdapter: FrameAdapter,
            framesPerPageCount: Int,
            pageCount: Int,
            gutterPx: Int
        ): ScrollingFramesPageAdapter {
            return ScrollingFramesPageAdapter(
                frameAdapter,
                framesPerPageCount,
                pageCount,
                gutterPx
            )
        }

        open fun createFrameAdapter(
            context: Context,
            frames: List<Frame<*>>,
            colorStyles: Map<String, ColorStyle>,
            gradientStyles: Map<String, GradientStyle>,
            parallaxManager: ParallaxManager? = null,
            lifeCycleManager: FrameLifeCycleManager? = null,
            visibilityObserver: VisibilityObserver? = null,
            eventsManager: EventsManager? = null
        ): FrameAdapter {
            return ChildScrollFrameAdapter(
                context,
                frames,
                colorStyles,
                gradientStyles,
                eventsManager = eventsManager
            )
        }

        /**
         * LEFT paging snaps pages to the start edge, CENTER paging and any unmatched case (null
         * behavior, or paging with another alignment) use PagerSnapHelper, and SMOOTH snaps item
         * by item with LinearSnapHelper.
         */
        open fun createSnapHelper(behavior: ScrollingGalleryBehavior?): SnapHelper = when {
            behavior?.type == ScrollingGalleryBehavior.Type.PAGING &&
                behavior?.alignment == ScrollingGalleryBehavior.Alignment.LEFT -> LeftPagerSnapHelper()
            behavior?.type == ScrollingGalleryBehavior.Type.PAGING &&
                behavior?.alignment == ScrollingGalleryBehavior.Alignment.CENTER -> PagerSnapHelper()
            behavior?.type == ScrollingGalleryBehavior.Type.SMOOTH -> LinearSnapHelper()
            else -> PagerSnapHelper()
        }

        /**
         * poll returns null when the pool is empty, and only then is a new bullet built; the
         * colours passed here reach new bullets only.
         */
        open fun getBulletView(
            context: Context,
            @ColorInt otherPageIndicatorColor: Int,
            @ColorInt currentPageIndicatorColor: Int
        ): BulletView = bulletsPool.poll() ?: BulletView(
            context,
            otherPageIndicatorColor,
            currentPageIndicatorColor
        )

        /**
         * Adds no bullets for a single page or none, a missing container, SMOOTH scrolling, or an
         * indicator colour that colorStyleHelper cannot resolve; size and spacing come from the
         * page-indicator modifier, else from the dimension resources.
         */
        open fun setupBullets(
            context: Context,
            scrollBehavior: ScrollingGalleryBehavior,
            count: Int
        ) {
            if (count <= 1) return
            if (bullets == null) return
            if (scrollBehavior.type == ScrollingGalleryBehavior.Type.SMOOTH) return

            val otherPageIndicatorColor = colorStyleHelper.obtainColor(
                scrollBehavior.otherPageIndicatorColor,
                scrollBehavior.otherPageIndicatorColorID,
                colorStyles,
            ) ?: return

            val currentPageIndicatorColor = colorStyleHelper.obtainColor(
                scrollBehavior.currentPageIndicatorColor,
                scrollBehavior.currentPageIndicatorColorID,
                colorStyles,
            ) ?: return

            val defaultBulletSize =  context.resources.getDimensionPixelSize(R.dimen.scrolling_gallery_bullet_size)
            val defaultBulletSpacing = context.resources.getDimensionPixelSize(R.dimen.scrolling_gallery_bullet_space)

            val bulletSize: Int = frame?.params?.pageIndicatorsModifier?.pageIndicatorStyle?.size
                ?: defaultBulletSize

            val bulletSpacing: Int = frame?.params?.pageIndicatorsModifier?.spacing
                ?: defaultBulletSpacing

            // For count 3 the right margins are spacing, spacing, 0, so no space trails the last
            // bullet; only bullet 0 starts selected.
            for (index in 0 until count) {
                val bullet = getBulletView(
                    context = context,
                    otherPageIndicatorColor = otherPageIndicatorColor,
                    currentPageIndicatorColor = currentPageIndicatorColor
                )
                val layoutParams = LinearLayout.LayoutParams(bulletSize, bulletSize)
                val horizontalMargin =
                    if (index + 1 < count) bulletSpacing else 0
                layoutParams.rightMargin = horizontalMargin
                bullet.layoutParams = layoutParams
                bullet.isSelected = (index == 0)
                bulletsList.add(bullet)
                this.bullets.addView(bullet)
                // Runs inside the loop, so the same alignment and margins are applied to the
                // container once per bullet.
                this.frame?.params?.pageIndicatorsModifier?.let { pageIndicatorsModifier ->
                    applyPageIndicatorsModifier(
                        pageIndicators = this.bullets,
                        pageIndicatorsModifier
                    )
                }
            }
        }

        /**
         * An out-of-range position, such as RecyclerView.NO_POSITION (-1), logs a warning and then
         * leaves every bullet deselected.
         */
        private fun updateSelectedBulletIndicatorPosition(position: Int) {
            if (position !in 0 until bulletsList.size) {
                Timber.w("A bullet at the position $position does not exist. No bullet will be/appear selected.")
            }
            for (e in 0 until bulletsList.size) {
                bulletsList[e].isSelected = (e == position)
            }
        }

        open val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When several frames share a page, the adapter items are pages, so the recorded
                // position is a page index that matches a bullet index; otherwise it is a frame
                // index.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val scrollingGalleryFrameState = state
                    scrollingGalleryFrameState.scrollPosition =
                        galleryLayoutManager.findFirstCompletelyVisibleItemPosition()

                    updateSelectedBulletIndicatorPosition(scrollingGalleryFrameState.scrollPosition)
                    // Writes the state on every stop, but storeState keeps it only when the frame
                    // has an id and savePosition is set.
                    frame?.let { storeState(it) }
                }
            }
        }

        /**
         * Wired once per holder, not per bind, so the same layout manager and listener serve every
         * frame bound here.
         */
        init {
            list.layoutManager = galleryLayoutManager
            list.addOnScrollListener(onScrollListener)
        }

        /**
         * Starts from a fresh state keyed by the frame id and swaps in the stored one when the
         * runtime state manager has it; the cast assumes that whatever is stored under that id is
         * a ScrollingGalleryFrameState.
         */
        open fun restoreState(frame: ScrollingGalleryFrame) {
            if (frame.id != null && frame.params.savePosition) {
                state = ScrollingGalleryFrameState(frame.id ?: "")
                frame.runtimeStateManager.restore(state.id)?.let {
                    state = it as ScrollingGalleryFrameState
                }

                list.scrollToPosition(state.scrollPosition)

                updateSelectedBulletIndicatorPosition(state.scrollPosition)
            }
        }

        open fun storeState(frame: ScrollingGalleryFrame) {
            if (frame.id != null && frame.params.savePosition) {
                frame.runtimeStateManager.store(state)
            }
        }

        /**
         * The order matters: the adapter must exist before the paging wrapper, the snap helper and
         * the auto-scroller; bullets are cleared before being rebuilt; and the state is restored
         * last, once adapter and bullets exist.
         */
        override fun bind(frame: ScrollingGalleryFrame) {
            super.bind(frame)
            eventsManager = EventsManager(frame.scrollingGalleryFrameInjected.eventBus)
            eventsManager.create()
            val context = itemView.context
            adapter = createFrameAdapter(
                context,
                frame.frames,
                frame.colorStyles,
                frame.gradientStyles,
                eventsManager = eventsManager
            )
            adapter.textScale.initView(colorStyles)
            val params = frame.params
            var totalNumPages = frame.frames.size
            list.adapter = if (params.framesPerPage > 1) {
                // With 7 frames and 3 per page this gives ceil(7 / 3.0) = ceil(2.33) = 3 pages;
                // dividing two Ints would floor it to 2 and drop the last frame's page.
                totalNumPages = ceil(frame.frames.size / frame.params.framesPerPage.toDouble()).toInt()
                val gutterPx = itemView.context.dpToPx(frame.params.gutter)
                createScrollingFramesPageAdapter(adapter, frame.params.framesPerPage, totalNumPages, gutterPx)
            } else {
                // Peek ratio and peek-disabled positions are set only in one-frame-per-item mode,
                // so paged galleries keep whatever values the layout manager already holds.
                galleryLayoutManager.peekRatio = params.peekRatio
                galleryLayoutManager.setPeekDisablePositions(params.peekDisablePositions ?: emptyList())
                adapter
            }

            val orientation = context.resources.configuration.orientation
            // Intrinsic height wraps the content; otherwise the list fills the space left, by
            // weight 1 with height 0 inside a LinearLayout, or by MATCH_PARENT in any other
            // parent.
            if (frame.getLayoutByOrientation(orientation).height.isIntrinsic()) {
                list.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                galleryLayoutManager.setIntrinsicHeightMode(true)
            } else {
                val lp = list.layoutParams

                if (lp is LinearLayout.LayoutParams) {
                    lp.height = 0
                    lp.weight = 1f
                } else {
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                }

                galleryLayoutManager.setIntrinsicHeightMode(false)
            }
            snapHelper = createSnapHelper(frame.params.scrollBehavior)
            snapHelper.attachToRecyclerView(list)

            // Clearing first keeps a rebind from appending a second set of bullets to the old
            // ones.
            bullets?.removeAllViews()
            bulletsList.clear()
            frame.params.scrollBehavior?.let { scrollBehavior ->
                setupBullets(context, scrollBehavior, totalNumPages)
                if (scrollBehavior.autoScrollInterval > 0) {
                    // itemCount is the page count in paged mode and the frame count otherwise; the
                    // !! relies on list.adapter having been assigned above.
                    autoScroller =
                        createAutoScroller(
                            list.adapter!!.itemCount,
                            scrollBehavior.autoScrollInterval.toLong()
                        )
                    autoScroller?.attachToRecyclerView(list)
                }
            }

            restoreState(frame)
        }

        /**
         * Bullets go into the pool before the list is cleared; push and poll both work at the
         * head, so the bullet pooled last is reused first.
         */
        override fun unbind() {
            super.unbind()
            bulletsList.forEach { bulletsPool.push(it) }
            snapHelper.attachToRecyclerView(null)
            adapter.textScale.onDestroyView()
            list.adapter = null
            autoScroller?.detachFromRecyclerView()
            bulletsList.clear()
            bullets?.removeAllViews()
            // Pairs with the EventsManager created in bind, so each bind/unbind cycle creates and
            // destroys exactly one.
            eventsManager.destroy()
        }

        /**
         * Visits only the children currently attached to the RecyclerView; a page holder is
         * expanded into the frame holders it contains, and any other holder type is skipped.
         */
        override fun forEachChildViewHolder(
            consumer: Consumer<FrameViewHolderRegistry.FrameViewHolder<*>>
        ) {
            for (e in 0 until list.childCount) {
                val view = list.getChildAt(e)
                when (val childViewHolder = list.getChildViewHolder(view)) {
                    is FrameViewHolderRegistry.FrameViewHolder<*> -> {
                        consumer.accept(childViewHolder)
                    }
                    is ScrollingFramesPageAdapter.ScrollingFramesPageViewHolder -> {
                        for (viewHolder in childViewHolder.frameViewHolders) {
                            consumer.accept(viewHolder)
                        }
                    }
                    else -> // another ViewHolder; ignoring.
                        Unit
                }
            }
        }

        private fun getContextOf(pageIndicators: LinearLayout) : Context {
            return pageIndicators.context
        }

        open fun updatePageIndicatorsAlignment(
            pageIndicators: LinearLayout,
            pageIndicatorsModifier: PageIndicatorsModifier
        ) {
            // The cast requires the bullets container to sit in a LinearLayout parent, otherwise
            // it throws ClassCastException.
            val layoutParams = pageIndicators.layoutParams as LinearLayout.LayoutParams
            // LEFT and RIGHT map to START and END, so the alignment mirrors in right-to-left
            // layouts.
            layoutParams.gravity = when (pageIndicatorsModifier.horizontalAlignment) {
                PageIndicatorsModifier.HorizontalAlignment.CENTER -> Gravity.CENTER
                PageIndicatorsModifier.HorizontalAlignment.LEFT -> Gravity.START
                PageIndicatorsModifier.HorizontalAlignment.RIGHT -> Gravity.END
            }
            pageIndicators.layoutParams = layoutParams
        }

        open fun updatePageIndicatorsMargin(
            pageIndicators: LinearLayout,
            pageIndicatorsModifier: PageIndicatorsModifier
        ) {
            // Null margins leave the container's margins untouched; dp values are converted to
            // pixels, and left and right become marginStart and marginEnd.
            pageIndicatorsModifier.margins?.let { margins ->
                val layoutParams = pageIndicators.layoutParams as ViewGroup.MarginLayoutParams
                val left = getContextOf(pageIndicators).dpToPx(margins.left)
                val right = getContextOf(pageIndicators).dpToPx(margins.right)
                val top = getContextOf(pageIndicators).dpToPx(margins.top)
                val bottom = getContextOf(pageIndicators).dpToPx(margins.bottom)
                layoutParams.marginStart = left
                layoutParams.topMargin = top
                layoutParams.marginEnd = right
                layoutParams.bottomMargin = bottom
            }
        }

        private fun applyPageIndicatorsModifier(
            pageIndicators: LinearLayout,
            pageIndicatorsModifier: PageIndicatorsModifier
        ) {
            updatePageIndicatorsAlignment(pageIndicators, pageIndicatorsModifier)
            updatePageIndicatorsMargin(pageIndicators, pageIndicatorsModifier)
        }
    }

    /**
     * Registers the "scrollinggallery" type key, so params of this class are turned into
     * ScrollingGalleryFrame instances.
     */
    class Factory : FrameFactory<ScrollingGalleryFrameParams> {
        override fun paramClass(): Class<ScrollingGalleryFrameParams> = ScrollingGalleryFrameParams::class.java

        override fun typeKey(): String = "scrollinggallery"

        override fun make(context: Context, params: ScrollingGalleryFrameParams): ScrollingGalleryFrame {
            return ScrollingGalleryFrame(context, params)
        }
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {

        override fun getViewTypes(): Array<String> = arrayOf(
            VIEW_TYPE_LEAD,
            VIEW_TYPE_REGULAR
        )

        /**
         * The regular view type gets the bottom-indicators layout; any other id, null included,
         * gets the default gallery layout.
         */
        fun getLayoutId(viewTypeId: String?): Int {
            return if (viewTypeId == VIEW_TYPE_REGULAR) R.layout.scrolling_gallery_frame_bottom_indicators else R.layout.scrolling_gallery_frame
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
            return ViewHolder(inflater.inflate(getLayoutId(viewTypeId), parent, false))
        }
    }

    /**
     * STYLE_REGULAR is compared against params.style when the view type is chosen.
     */
    companion object {
        private const val VIEW_TYPE_LEAD = "ScrollingGalleryFrame.Lead"
        private const val VIEW_TYPE_REGULAR = "ScrollingGalleryFrame.Regular"
        private const val STYLE_REGULAR = "regular"
    }
}

/*
 * Builds a horizontally scrolling gallery of child frames, with page bullets, optional left and
 * right arrow buttons and snap-to-item scrolling. The Factory turns params under one type key into
 * the frame, which converts its child params into frames once. The ViewHolderFactory inflates the
 * layout for the frame's view type. On bind, the ViewHolder fills a ChildFrameAdapter with those
 * children, picks a snap helper and rebuilds one bullet per child. Each time scrolling settles,
 * handleFrameChanged records the index and updates the bullets, arrows and status bar; unbind
 * tears down what bind attached.
 */
package com.zensario.tsliveen.frames

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.annimon.stream.Optional
import com.news.screens.events.EventBus
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.tools.EventsManager
import com.news.screens.ui.tools.FrameLifeCycleManager
import com.news.screens.ui.tools.ParallaxManager
import com.news.screens.ui.tools.VisibilityObserver
import com.news.screens.ui.transform.DataTransforms
import com.news.screens.util.Util
import com.sylavel.newskit.data.api.model.ScrollingGalleryBehavior
import com.sylavel.newskit.frame.ContainerFrame
import com.sylavel.newskit.frame.ScrollingGalleryFrame
import com.zensario.tsliveen.R
import com.zensario.tsliveen.application.WDApp
import com.zensario.tsliveen.ui.listenlive.ListenLiveActivityViewModel
import com.zensario.tsliveen.ui.listenlive.model.ListenLiveViewState
import com.zensario.tsliveen.utils.clearLightStatusBar
import com.zensario.tsliveen.utils.setLightStatusBar
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import timber.log.Timber
import javax.inject.Inject

class WDScrollingGalleryFrame(context: Context, params: WDScrollingGalleryFrameParams) :
    ScrollingGalleryFrame(context, params) {

    companion object {
        /**
         * This one string is both the frame's viewType and the only entry in getViewTypes, which
         * is how frames of this class are matched to this ViewHolder.
         */
        private const val VIEW_TYPE_ON_AIR_SCROLLING_GALLERY = "VIEW_TYPE_ON_AIR_SCROLLING_GALLERY_FRAME"
    }

    override val viewType get() = VIEW_TYPE_ON_AIR_SCROLLING_GALLERY

    /**
     * Converted once, when the frame is constructed; bind passes this same list to the adapter,
     * and its size sets how many bullets are created.
     */
    private val childFrames = DataTransforms(context).paramsToFrames(params.frames)

    override fun getChildFramesIterable(): Iterable<Frame<*>> {
        return childFrames
    }

    class Factory : FrameFactory<WDScrollingGalleryFrameParams> {

        override fun paramClass() = WDScrollingGalleryFrameParams::class.java

        override fun make(
            context: Context, params: WDScrollingGalleryFrameParams
        ) = WDScrollingGalleryFrame(context, params)

        /**
         * Params carrying this key in the data are built into a WDScrollingGalleryFrame by make.
         */
        override fun typeKey() = "tsScrollingGallery"

    }

    class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {

        override fun makeViewHolder(
            inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?
        ): ViewHolder {

            // attachToRoot is false because the RecyclerView adds the returned view itself.
            val view = inflater.inflate(getLayoutId(), parent, false)

            return ViewHolder(view)
        }

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_ON_AIR_SCROLLING_GALLERY)
        }

        protected fun getLayoutId(): Int {
            return R.layout.ts_scrolling_gallery_frame
        }
    }

    class ViewHolder(itemView: View) :
        ContainerFrame.ViewHolder<WDScrollingGalleryFrame>(itemView) {

        private var adapter: FrameAdapter? = null

        /**
         * These lateinit fields are filled by the inject call at the top of init; reading them
         * before it throws.
         */
        @Inject
        lateinit var viewModelFactory: ViewModelProvider.Factory

        @Inject
        lateinit var eventBus: EventBus

        @Inject
        lateinit var userPreferencesRepository: UserPreferencesRepository

        /**
         * Built from the injected eventBus in init, created again on every bind and destroyed on
         * every unbind.
         */
        private val eventsManager: EventsManager

        private val list by lazy { itemView.findViewById<RecyclerView>(R.id.scrollinggalleryContainer01) }
        private val bullets by lazy { itemView.findViewById<LinearLayout>(R.id.pageControl01) }
        /**
         * The nullable type and the ?. calls below let a layout without arrow buttons bind without
         * failing.
         */
        private val buttonArrowNavigateLeft by lazy { itemView.findViewById<View?>(R.id.buttonArrowNavigateLeft) }
        private val buttonArrowNavigateRight by lazy { itemView.findViewById<View?>(R.id.buttonArrowNavigateRight) }

        private var snapHelper: SnapHelper? = null
        /**
         * Holds one bullet per child frame, so a bullet's index equals its adapter position;
         * handleFrameChanged and setArrowsVisibility rely on that.
         */
        private val bulletsCache = ArrayList<TSBulletView>()
        /**
         * Horizontal and not reversed; its first visible position is what this holder treats as
         * the current page.
         */
        val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

        private val listenLiveActivityViewModel: ListenLiveActivityViewModel
        private var listenLiveViewState: ListenLiveViewState? = null

        /**
         * Injection must come first, because eventsManager and the view model lookup below read
         * injected fields.
         */
        init {
            (itemView.context.applicationContext as WDApp).appComponent.inject(this)
            eventsManager = EventsManager(eventBus)
            list.layoutManager = layoutManager
            list.addOnScrollListener(scrollListener())

            buttonArrowNavigateLeft?.setOnClickListener {
                // The left arrow is hidden on item 0 by setArrowsVisibility, so this steps one
                // page back from the first visible item.
                list.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() - 1)
            }

            buttonArrowNavigateRight?.setOnClickListener {
                list.smoothScrollToPosition(layoutManager.findFirstVisibleItemPosition() + 1)
            }

            // Scoped to the activity, so the same view model instance is shared with anything else
            // in that activity; the cast throws if the item view's context is not an
            // AppCompatActivity.
            listenLiveActivityViewModel =
                ViewModelProvider(
                    (itemView.context) as AppCompatActivity, viewModelFactory
                ).get(
                    ListenLiveActivityViewModel::class.java
                )

            // Only the latest state is stored; it is read in setupBullets during bind, so a state
            // that arrives after bind does not move an already bound gallery.
            listenLiveActivityViewModel.listenLiveViewState.observe((itemView.context) as AppCompatActivity,
                Observer<ListenLiveViewState> { state ->
                    listenLiveViewState = state

                })

        }

        /**
         * Example: with 4 bullets and currentItem 2, only bullet 2 is selected, both arrows are
         * visible and the light status bar is set.
         */
        private fun handleFrameChanged(currentItem: Int) {
            userPreferencesRepository.setLiveStationViewed(currentItem)
            (0 until bulletsCache.size).forEach {
                bulletsCache[it].isSelected = it == currentItem
            }

            setArrowsVisibility(currentItem)

            if (0 == currentItem) {
                itemView.clearLightStatusBar()
            } else {
                itemView.setLightStatusBar()
            }
        }

        private fun scrollListener(): RecyclerView.OnScrollListener {
            return object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView, newState: Int
                ) {
                    // Acting only when the scroll goes idle means positions passed during a fling
                    // or smooth scroll are never recorded.
                    if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                        handleFrameChanged(layoutManager.findFirstVisibleItemPosition())
                    }
                }
            }
        }

        /**
         * Example: with 3 bullets, item 2 hides the right arrow (3 == 2 + 1) and shows the left
         * one; item 0 hides the left arrow. With no bullets, NO_POSITION (-1) hides both arrows.
         */
        private fun setArrowsVisibility(currentItem: Int) {
            buttonArrowNavigateLeft?.visibility =
                if (RecyclerView.NO_POSITION != currentItem && 0 != currentItem) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            buttonArrowNavigateRight?.visibility =
                if (bulletsCache.size == currentItem + 1) View.GONE else View.VISIBLE
        }

        private fun setupBullets(
            context: Context,
            scrollBehavior: ScrollingGalleryBehavior,
            bulletsCount: Int
        ) {
            // Both indicator colors only decide whether bullets are built at all; when either is
            // missing, bulletsCache stays empty and the default-frame jump below is skipped too.
            val otherColor = scrollBehavior.otherPageIndicatorColor
            val currentColor = scrollBehavior.currentPageIndicatorColor
            if (null == otherColor || null == currentColor) {
                Timber.w("scrollBehavior IndicatorColor is null, skipping.")
                return
            }

            // getDimension gives pixels as a float; toInt truncates the fraction.
            val bulletSize = context.resources.getDimension(R.dimen.scrolling_gallery_bullet_size).toInt()
            val bulletSpace = context.resources.getDimension(R.dimen.scrolling_gallery_bullet_space).toInt()

            (0 until bulletsCount).forEach { idx ->
                val bullet = TSBulletView(
                    context, ContextCompat.getColor(itemView.context, R.color.colorAccent), Color.WHITE
                ).apply {
                    // every bullet but the last keeps a gap to its right neighbour
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        bulletSize, bulletSize
                    ).apply {
                        // Example: with 3 bullets, indexes 0 and 1 get the right margin and index
                        // 2 does not.
                        if (idx + 1 < bulletsCount) {
                            rightMargin = bulletSpace
                        }
                    }

                    // The first bullet starts selected, to match the list starting at item 0.
                    isSelected = 0 == idx

                    setOnClickListener(
                        {
                            list.smoothScrollToPosition(idx)
                        })
                }
                bulletsCache.add(bullet)
                bullets.addView(bullet)
            }

            var defaultFrame = 0

            // jump to the station chosen by the listen live state, if any
            if (null == listenLiveViewState || 0 == listenLiveViewState!!.defaultFrameIndex) setArrowsVisibility(
                layoutManager.findFirstVisibleItemPosition()
            ) else {
                // A non-zero index makes the list jump there without animation; handleFrameChanged
                // then records it and updates the bullets, arrows and status bar as if a scroll
                // had settled. With no state or index 0, only the arrows are refreshed.
                defaultFrame = listenLiveViewState!!.defaultFrameIndex
                layoutManager.scrollToPosition(defaultFrame)
                handleFrameChanged(defaultFrame)
            }

        }

        /**
         * Only the child views currently attached to the RecyclerView are visited, not every
         * adapter position; holders of other types are skipped.
         */
        override fun forEachChildViewHolder(consumer: Consumer<FrameViewHolderRegistry.FrameViewHolder<*>>) {
            (0 until list.childCount).forEach { index ->

                list.getChildViewHolder(list.getChildAt(index)).run {
                    if (this is FrameViewHolderRegistry.FrameViewHolder<*>) {
                        consumer.accept(this)
                    }
                }
            }
        }

        override fun onAppear() {
            super.onAppear()
            Timber.d("onAppear")
        }

        override fun onDestroyView() {
            super.onDestroyView()
            Timber.d("onDestroyView $this")
        }

        override fun onDisappear() {
            super.onDisappear()
            Timber.d("onDisappear")
        }

        override fun unbind() {
            super.unbind()
            Timber.d("unbind<<<")
            // Detaching here releases the RecyclerView so the next bind can attach a fresh snap
            // helper.
            Optional.ofNullable(snapHelper).ifPresent { it.attachToRecyclerView(null) }
            snapHelper = null
            Optional.ofNullable(adapter).ifPresent { it.textScale.onDestroyView() }
            adapter = null
            eventsManager.destroy()
        }

        override fun bind(frame: WDScrollingGalleryFrame) {
            super.bind(frame)
            Timber.d("bind>>>")
            // Before the first layout there are no children, so NO_POSITION is not recorded.
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            if (RecyclerView.NO_POSITION != firstVisible) {
                userPreferencesRepository.setLiveStationViewed(firstVisible)
            }
            val context = itemView.context
            // Created before the adapter, which receives this eventsManager.
            eventsManager.create()
            // The parallax, lifecycle and visibility helpers are passed as null.
            adapter = ChildFrameAdapter(
                context, frame.childFrames, null, null, null, eventsManager
            ).apply { textScale.initView(colorStyles) }

            // With a cache size of 0, child views scrolled off screen are not kept in the view
            // cache.
            list.setItemViewCacheSize(0)
            list.adapter = adapter

            val params = frame.params

            // smooth scrolling snaps linearly, anything else snaps page by page
            snapHelper = Optional.ofNullable(params.scrollBehavior)
                .map { it.type }
                .filter { it === ScrollingGalleryBehavior.Type.SMOOTH }
                .map<SnapHelper> { LinearSnapHelper() }
                .orElse(PagerSnapHelper())

            // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, and a
            // rebound holder would still have the previous helper's listener, so it is cleared
            // first.
            list.onFlingListener = null
            snapHelper?.attachToRecyclerView(list)

            // Cleared before setupBullets adds new bullets, so a rebind does not keep bullets from
            // the previous frame.
            bullets.removeAllViews()
            bulletsCache.clear()

            val scrollBehavior = params.scrollBehavior

            // With no scrollBehavior there are no bullets, and the snap helper chosen above falls
            // back to PagerSnapHelper.
            scrollBehavior?.let {
                setupBullets(context, scrollBehavior, frame.childFrames.size)
            } ?: Timber.w("scrollBehavior is null, skipping.")

        }

        override fun needsLifeCycle(): Boolean {
            return true
        }
    }

    /**
     * Shows a fixed list of frames, set in init, and applies each frame's own margins to its item
     * view.
     */
    class ChildFrameAdapter(
        context: Context,
        frames: List<Frame<*>>,
        parallaxManager: ParallaxManager?,
        lifeCycleManager: FrameLifeCycleManager?,
        visibilityObserver: VisibilityObserver?,
        eventsManager: EventsManager
    ) :
        FrameAdapter(
            context,
            emptyMap(),
            emptyMap(),
            parallaxManager,
            lifeCycleManager,
            visibilityObserver,
            eventsManager
        ) {

        init {
            setFrames(frames)
        }

        override fun onBindViewHolder(holder: FrameViewHolderRegistry.FrameViewHolder<*>, position: Int) {
            super.onBindViewHolder(holder, position)

            val view = holder.itemView
            val context = view.context

            // The cast holds because the item views are laid out by a RecyclerView; each margin is
            // the frame's dp value converted to pixels by Util.dpToPx.
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams

            layoutParams.leftMargin = Util.dpToPx(context, getFrame(position).leftMargin.toDouble())
            layoutParams.topMargin = Util.dpToPx(context, getFrame(position).topMargin.toDouble())
            layoutParams.rightMargin = Util.dpToPx(context, getFrame(position).rightMargin.toDouble())
            layoutParams.bottomMargin =
                Util.dpToPx(context, getFrame(position).bottomMargin.toDouble())

            // Assigning the params back makes the view request a layout, so the new margins take
            // effect.
            view.layoutParams = layoutParams
        }
    }

    /**
     * Draws a filled circle, choosing selectedPaint or defaultPaint from isSelected, so setting
     * isSelected on a bullet switches its color.
     */
    class TSBulletView(
        context: Context, defaultColor: Int, selectedColor: Int
    ) : View(context) {
        /**
         * Both paints are built once here rather than on every draw call.
         */
        private val defaultPaint = Paint()
        private val selectedPaint: Paint

        init {
            defaultPaint.style = Paint.Style.FILL
            defaultPaint.isAntiAlias = true
            defaultPaint.color = defaultColor

            selectedPaint = Paint().apply {
                style = Paint.Style.FILL
                isAntiAlias = true
                color = selectedColor
            }
        }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)

            // The radius is the smaller half-size, so the circle fits a non-square view. Example:
            // an 12 by 8 px view gets a circle centred at (6, 4) with radius 4.
            val halfWidth = width * 0.5f
            val halfHeight = height * 0.5f

            canvas.drawCircle(
                halfWidth,
                halfHeight,
                kotlin.math.min(
                    halfWidth, halfHeight
                ),
                if (isSelected) selectedPaint else defaultPaint
            )
        }
    }
}

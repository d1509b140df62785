/*
 * Shows a list of images full screen in a swiping ViewPager2, with a caption on each page, and
 * hands back the page the user ended on. onCreate injects dependencies into Injected, reads the
 * image list, container info and colour styles from the intent, and only then builds the views,
 * because the adapter and each holder read that state. The adapter picks a GIF holder or a
 * zoomable subsampling holder for each URL. Tapping an image hides or shows its caption and the
 * close view, and swiping shows them again. Leaving through the close view or Back returns
 * RESULT_OK with the current index.
 */
package com.sylavel.newskit.ui.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.events.EventBus
import com.news.screens.events.ScreenLoaded
import com.news.screens.frames.bind
import com.news.screens.models.ImageData
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.models.styles.ColorStyle
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.ui.tools.TextScale
import com.news.screens.util.Util
import com.news.screens.util.extensions.lazyNotThreadSafe
import com.sylavel.newskit.R
import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.util.extensions.setDebouncedClickListener
import javax.inject.Inject

open class FullscreenImageGalleryActivity : Activity() {

    companion object {
        protected const val VIEW_TYPE = 0
        protected const val VIEW_TYPE_GIF = 1

        const val EXTRA_IMAGE_DATA = "imageData"
        const val EXTRA_CONTAINER_INFO = "containerInfo"
        const val EXTRA_COLOR_STYLE = "colorStyle"

        const val RESULT_CURRENT_INDEX = "currentIndex"

        /**
         * This holds the same key string as RESULT_CURRENT_INDEX, so onCreate can read the start
         * page from either the intent or the saved state with one lookup.
         */
        const val EXTRA_CURRENT_INDEX = "currentIndex"

        /**
         * The list is copied into an ArrayList so it can travel as a Serializable extra. No colour
         * style extra is set here, so initParams falls back to an empty map.
         */
        @JvmStatic
        fun createIntent(context: Context, images: List<ImageData>, startPosition: Int, containerInfo: ContainerInfo?): Intent =
            Intent(context, FullscreenImageGalleryActivity::class.java)
                .putExtra(EXTRA_IMAGE_DATA, ArrayList(images))
                .putExtra(EXTRA_CURRENT_INDEX, startPosition)
                .putExtra(EXTRA_CONTAINER_INFO, containerInfo)
    }

    open inner class Adapter(
            val list: List<ImageData>
    ) : RecyclerView.Adapter<ViewHolder>() {

        /**
         * The check runs on the whole URL string, ignoring case: "pic.GIF" gets the GIF type, but
         * "pic.gif?w=1" gets the subsampling type.
         */
        override fun getItemViewType(position: Int) =
                if (list[position].image.url.endsWith(".gif", ignoreCase = true)) {
                    VIEW_TYPE_GIF
                } else {
                    VIEW_TYPE
                }

        override fun getItemCount() = list.count()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                VIEW_TYPE_GIF -> GifViewHolder(inflater.inflate(R.layout.item_fullscreen_gallery_gif, parent, false))
                else -> SubsampleViewHolder(inflater.inflate(R.layout.item_fullscreen_gallery, parent, false))
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(list[position])
        }
    }

    /**
     * This reads imageData, so it must run after initParams or the lateinit access throws.
     */
    open fun createAdapter(): Adapter = Adapter(imageData.toList())

    class Injected {
        @Inject
        lateinit var eventBus: EventBus

        @Inject
        lateinit var imageLoader: ImageLoader

        @Inject
        lateinit var imageUriTransformer: ImageUriTransformer

        @Inject
        lateinit var textScale: TextScale
    }

    /**
     * Filled by injection at the start of onCreate. Each getter below throws if it is read before
     * that.
     */
    private val injected = Injected()

    val imageLoader: ImageLoader
        get() = injected.imageLoader

    val textScale: TextScale
        get() = injected.textScale

    val eventBus: EventBus
        get() = injected.eventBus

    val imageUriTransformer: ImageUriTransformer
        get() = injected.imageUriTransformer

    // region: Parameters

    var containerInfo: ContainerInfo? = null
        private set
    lateinit var imageData: List<ImageData>
        private set
    lateinit var colorStyles: Map<String, ColorStyle>
        private set

    @Suppress("UNCHECKED_CAST")
    open fun initParams(savedInstanceState: Bundle?) {
        // Throws IllegalArgumentException when the activity has no intent.
        val intent = requireNotNull(intent)

        if (intent.hasExtra(EXTRA_CONTAINER_INFO)) {
            containerInfo = intent.getSerializableExtra(EXTRA_CONTAINER_INFO) as ContainerInfo?
        }

        // If the extra is missing or not an ArrayList, this falls back to an empty list, which
        // gives a pager with no pages.
        imageData = (intent.getSerializableExtra(EXTRA_IMAGE_DATA) as? ArrayList<ImageData>)
                ?: emptyList()

        // The safe cast only checks that the value is a Map. The key and value types are not
        // verified.
        colorStyles = (intent.getSerializableExtra(EXTRA_COLOR_STYLE) as? Map<String, ColorStyle>)
                ?: emptyMap()
    }

    // endregion: Parameters

    // region: Views

    @get:LayoutRes
    open val layoutId: Int = R.layout.activity_fullscreen_gallery

    /**
     * Resolved on first access, which must come after setContentView. It is null if the layout has
     * no close_text view.
     */
    open val dismissView: View? by lazyNotThreadSafe { findViewById<View>(R.id.close_text) }
    open fun initViews() {
        viewPager?.apply {
            // The callback is registered before the adapter is attached, so page selections caused
            // by the adapter or setCurrentItem also reach onSwipeImage.
            registerOnPageChangeCallback(onPageChange)
            adapter = createAdapter()
        }

        dismissView?.setDebouncedClickListener {
            setResultAndFinish()
        }
    }

    open val viewPager: ViewPager2? by lazyNotThreadSafe { findViewById<ViewPager2>(R.id.pager) }

    open val onPageChange: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onSwipeImage()
        }
    }

    open fun onSwipeImage() {
        // After a swipe, show the dismiss view and the current image's caption again
        dismissView?.visibility = View.VISIBLE
        // The pager's first child is read as its RecyclerView. If that child is not a
        // RecyclerView, or the page's holder is not laid out yet, the chain yields null and no
        // caption changes.
        val vp = viewPager ?: return
        (vp[0] as? RecyclerView)
                ?.findViewHolderForAdapterPosition(vp.currentItem)
                ?.let { it as? ViewHolder }
                ?.setCaptionVisibility(true)
    }

    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val captionTextView: TextView = itemView.findViewById(R.id.caption)

        /**
         * The toggle keys off the caption's visibility. With the caption visible, a tap sets both
         * the close view and the caption to GONE, and the next tap sets both back to VISIBLE.
         */
        open val imageView: View = itemView.findViewById<View>(R.id.image).apply {
            setDebouncedClickListener {
                val isCurrentlyVisible = captionTextView.visibility == View.VISIBLE
                dismissView?.visibility = if (isCurrentlyVisible) View.GONE else View.VISIBLE
                setCaptionVisibility(!isCurrentlyVisible)
            }
        }

        init {
            captionTextView.setTextColor(Color.WHITE)
            // Reads colorStyles, so holders may only be created after initParams has run.
            textScale.subscribe(captionTextView, colorStyles)
        }

        /**
         * The returned lambda is a no-op when view is null. A null item with a non-null view
         * throws on item!!.
         */
        fun assignAccessibility(view: View?): (AccessibilityItem?) -> Unit =
                { item: AccessibilityItem? ->
                    view?.run {
                        isFocusable = true
                        contentDescription = item!!.description
                    }
                }

        /**
         * Accessibility for "image" goes to the whole item view, not just the image view.
         */
        open val viewToAccessibilityMap by lazy {
            mapOf(
                    "caption" to assignAccessibility(captionTextView),
                    "image" to assignAccessibility(itemView)
            )
        }

        open fun bind(imageData: ImageData) {
            imageData.accessibilityConfig?.bind(viewToAccessibilityMap)
            // Recycled holders may have a hidden caption, so bind always shows it again.
            captionTextView.visibility = View.VISIBLE
            captionTextView.text = imageData.caption
        }

        open fun setCaptionVisibility(isShow: Boolean) {
            captionTextView.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    open inner class SubsampleViewHolder(
            itemView: View
    ) : ViewHolder(itemView) {
        /**
         * The cast runs on every access and throws ClassCastException if the layout's image view
         * is a different type.
         */
        override val imageView
            get() = super.imageView as SubsamplingScaleImageView

        init {
            imageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
        }

        override fun bind(imageData: ImageData) {
            super.bind(imageData)
            val imageUrl = imageData.image.url
            // The decoder factory is set before setImage so that this image is decoded through it.
            imageView.setBitmapDecoderFactory(imageLoader.createDecoderFactory(itemView.context, imageUrl))
            // With tiling disabled, the view decodes the image as a whole bitmap instead of
            // loading it in tiles.
            imageView.setImage(ImageSource.uri(imageUrl).tilingDisabled())
        }
    }

    open inner class GifViewHolder(
            itemView: View
    ) : ViewHolder(itemView) {
        override val imageView
            get() = super.imageView as ImageView

        override fun bind(imageData: ImageData) {
            super.bind(imageData)
            Glide.with(imageView)
                    .asGif()
                    .load(imageData.image.url)
                    .into(imageView)
        }
    }

    // endregion: Views

    open fun hideSystemUI() {
        // Hides the status and navigation bars. A swipe from the edge shows them briefly, and they
        // hide again afterwards.
        WindowCompat.getInsetsController(window, window.decorView)?.run {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    // region: Action

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as HasNewsKitComponent).newsKitComponent.inject(injected)

        // Injection above runs before super.onCreate and before any getter over Injected is read.
        super.onCreate(savedInstanceState)
        setContentView(layoutId)

        hideSystemUI()
        Util.filterTouchesWhenObscured(this)

        // initParams must precede initViews, because createAdapter and the holders read imageData
        // and colorStyles.
        initParams(savedInstanceState)
        initViews()

        (savedInstanceState ?: intent?.extras)?.run {
            // Saved state takes priority over the intent extras, so after recreation the pager
            // returns to the saved page rather than to the start position. The jump is made
            // without animation.
            if (containsKey(EXTRA_CURRENT_INDEX)) {
                viewPager?.setCurrentItem(getInt(EXTRA_CURRENT_INDEX), false)
            }
        }

        sendAnalyticData()
    }

    override fun onBackPressed() {
        setResultAndFinish()
        super.onBackPressed()
    }

    open fun sendAnalyticData() {
        // A list of one image sends "Single Image Fullscreen". Any other size, including zero,
        // sends "Gallery Fullscreen".
        val screenLoadedEvent = if (imageData.size == 1) "Single Image Fullscreen" else "Gallery Fullscreen"
        eventBus.send(ScreenLoaded(screenLoadedEvent, containerInfo, 0))
    }

    open fun setResultAndFinish() {
        Intent().apply {
            // Falls back to index 0 when the layout has no pager.
            putExtra(RESULT_CURRENT_INDEX, viewPager?.currentItem ?: 0)
        }.run {
            setResult(RESULT_OK, this)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the text scale work started when each holder subscribed its caption.
        textScale.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onCreate checks, so the current page survives recreation.
        outState.putInt(EXTRA_CURRENT_INDEX, viewPager?.currentItem ?: 0)
    }


    // endregion: Action
}

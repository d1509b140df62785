/*
 * A custom layout that fills a TabLayout with icon tabs for channels and reports the id of the
 * chosen tab. initView clears the tabs and rebuilds them from ChannelTabItem configs, and each tab
 * carries its config as its tag. The selection callbacks read that tag, swap between the
 * highlighted and the non-highlighted icon through Glide, and then invoke
 * channelSelectionListener. Each constructor inflates the layout before the tab layout is first
 * looked up lazily.
 */
package com.zensario.tsliveen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.util.extensions.ContextExtension
import com.zensario.tsliveen.R
import com.wd.mobile.core.data.accessibility.AccessibilityType
import com.wd.mobile.core.data.accessibility.assignAccessibilityHandle
import com.wd.mobile.core.data.accessibility.isAccessibilityEnabled
import com.wd.mobile.core.domain.theatermetadata.entity.ImageEntity
import com.wd.mobile.frames.view.setHeight
import com.wd.mobile.frames.view.setWidth
import timber.log.Timber
import javax.inject.Inject

class ChannelTabView : ConstraintLayout, TabLayout.OnTabSelectedListener {

    /**
     * Config for one tab. tabIcon is the highlighted icon and also the fallback when
     * tabNonHighlightIcon is null, and its width and height in dp size the image view.
     */
    data class ChannelTabItem(
        val tabId: String,
        val tabTitle: String,
        val tabNonHighlightIcon: ImageEntity?,
        val tabIcon: ImageEntity,
        val isDefaultTab: Boolean,
        var accessibilityConfig: List<AccessibilityItem>? = null,
    )

    /**
     * Receives the tabId of each newly selected tab. It is cleared on detach, so it must be set
     * again if the view is reattached.
     */
    var channelSelectionListener: ((String) -> Unit)? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Position of the selected tab, -1 while none is selected. */
    val selectedIndex: Int get() = tabLayout.selectedTabPosition

    /**
     * Resolved on first use, which must come after the constructor has inflated the layout.
     * Registering this view here means the selection callbacks are in place before any tab is
     * added.
     */
    private val tabLayout: TabLayout by lazy {
        findViewById<TabLayout>(R.id.ts_tab_layout).apply {
            addOnTabSelectedListener(this@ChannelTabView)
        }
    }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.channel_tab_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.channel_tab_layout, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.channel_tab_layout, this)
    }

    private fun createTab(config: ChannelTabItem, customTabView: View): TabLayout.Tab {
        return tabLayout.newTab().apply {
            customView = customTabView
            // When accessibility is on, no title description is set here; setTabAccessibilityData
            // may assign a handle from the config instead.
            if (!context.isAccessibilityEnabled()) {
                contentDescription = config.tabTitle
            }
            // onTabSelected and onTabUnselected read this config back from the tag.
            tag = config
        }
    }

    private fun inflateTabImage(customTabView: View): ImageView {
        return customTabView.findViewById(R.id.tab_icon)
    }

    private fun initializeAndAddTabItem(config: ChannelTabItem) {

        // Inflated without a parent, then attached as the tab's custom view.
        val customTabView: View = inflate(context, R.layout.channel_tab, null)

        val tab = createTab(config, customTabView)
        tabLayout.addTab(tab)
        val imageTabView = inflateTabImage(customTabView)
        imageTabView.setHeight(ContextExtension.dpToPx(context, config.tabIcon.height))
        imageTabView.setWidth(ContextExtension.dpToPx(context, config.tabIcon.width))

        // if this tab config is set to default tab, then we want the icon of this
        // tab to be the main icon instead of the non-highlighted icon
        if (config.isDefaultTab) {
            // The tab is already added, so select() runs onTabSelected, which invokes the listener
            // with this tab's id.
            tab.select()
            loadImageIntoTab(config.tabIcon, imageTabView)
        } else {
            config.tabNonHighlightIcon?.let {
                loadImageIntoTab(it, imageTabView)
            } ?: kotlin.run {
                // without a non-highlighted icon we load the
                // default tab icon
                loadImageIntoTab(config.tabIcon, imageTabView)
            }
        }

        // assign accessibility data to tab view
        setTabAccessibilityData(customTabView, config)
    }

    private fun loadImageIntoTab(entity: ImageEntity, view: ImageView) {
        // The application context ties the load to the app lifecycle rather than to this view's
        // host. The override decodes the image at the entity's dp size converted to pixels.
        Glide.with(context.applicationContext)
            .load(entity.url)
            .apply(
                RequestOptions().override(
                    ContextExtension.dpToPx(view.context, entity.width),
                    ContextExtension.dpToPx(view.context, entity.height)
                )
            )
            .into(view)
    }

    /**
     * getIdentifier returns 0 for a missing name, so any index without a matching buttonTopBar id
     * resource is skipped. For example, tab 2 gets buttonTopBar2 only if that id exists.
     */
    private fun setAutomationIds() {
        (0..tabLayout.tabCount)
            .mapNotNull { index ->
                val identifier = resources.getIdentifier(
                    "buttonTopBar$index",
                    "id",
                    context.packageName,
                ).takeIf { it > 0 }
                identifier?.let { index to it }
            }
            .forEach { (index, res) ->
                tabLayout.getTabAt(index)?.customView?.id = res
            }
    }

    private fun setTabAccessibilityData(
        view: View,
        item: ChannelTabItem
    ) {
        // Only the first entry whose propertyName matches the ROOT type is applied. A null list or
        // no match leaves the view unchanged.
        item.accessibilityConfig?.let { configs ->
            configs.firstOrNull {
                it.propertyName == AccessibilityType.ROOT.propertyName
            }?.let {
                view.assignAccessibilityHandle(
                    it,
                    com.wd.mobile.frames.R.id.textViewAccessibility
                )
            }
        }
    }

    /**
     * Automation ids are set last because they look tabs up by index.
     */
    fun initView(tabs: List<ChannelTabItem>) {
        // we need to make sure to clean all the tabs
        tabLayout.removeAllTabs()

        // then add new ones
        tabs.forEach(::initializeAndAddTabItem)
        // set AA ids to tab layouts
        setAutomationIds()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        channelSelectionListener = null
    }


    override fun onTabSelected(tab: TabLayout.Tab?) {
        Timber.d("Tab selected !! :%s", tab?.tag)
        // Tabs without a ChannelTabItem tag are ignored, and the listener is not called for them.
        val tabConfig = tab?.tag as? ChannelTabItem ?: return

        // The icon is found under the custom view's parent. If the custom view is not attached
        // yet, both the icon swap and the listener call are skipped.
        val iconContainerView = tab.customView?.parent as? View ?: return
        // when the tab is selected, we'd like to show the main icon
        tabConfig.tabNonHighlightIcon?.let {
            // select the main icon for this tab
            val highlightIcon = tabConfig.tabIcon
            // Only tabs with a separate non-highlighted icon need a reload, since otherwise
            // tabIcon is already showing.
            val imageTabView = inflateTabImage(iconContainerView)
            loadImageIntoTab(highlightIcon, imageTabView)
        }

        this.channelSelectionListener?.invoke(tabConfig.tabId)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val tabConfig = tab?.tag as? ChannelTabItem ?: return

        // Mirrors onTabSelected by restoring the non-highlighted icon; tabs without one keep
        // tabIcon.
        val iconContainerView = tab.customView?.parent as? View ?: return
        // when the tab is unselected, we'd like to show the non-highlighted icon
        tabConfig.tabNonHighlightIcon?.let {
            val imageTabView = inflateTabImage(iconContainerView)
            loadImageIntoTab(it, imageTabView)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    fun selectTabAt(position: Int) {
        // getTabAt returns null for an out-of-range position, so nothing happens. Selecting the
        // tab that is already selected goes to onTabReselected, which does nothing.
        tabLayout.getTabAt(position)?.select()
    }
}

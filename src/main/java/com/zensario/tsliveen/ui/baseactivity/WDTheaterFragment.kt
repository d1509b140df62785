/*
 * Base theater fragment that shows its screens through WDContainerViewScreenPagerAdapter and
 * adjusts the theater layout through open flags that subclasses override. From onViewCreated until
 * onDestroyView, a global layout listener re-applies the swipe-refresh, background and progress
 * flags on every layout pass. When data loads, the analytics of the first screen are sent to
 * BaseActivityViewModel unless disableBaseTracking is set. viewModelFactory is lateinit, so it
 * must be injected before the view model is first created, or reading it throws.
 */
package com.zensario.tsliveen.ui.baseactivity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.news.screens.models.base.App
import com.news.screens.models.base.Theater
import com.news.screens.ui.theater.fragment.BaseScreenPagerAdapter
import com.news.screens.ui.theater.fragment.BaseTheaterFragment
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.utils.getViewModel
import com.wd.mobile.core.data.appmetadata.mappers.toAnalyticsEntity
import com.wd.mobile.core.data.theatermetadata.model.WDCollectionScreenMetadata
import javax.inject.Inject

abstract class WDTheaterFragment(
    @LayoutRes layoutId: Int = com.news.screens.R.layout.fragment_theater
) : BaseTheaterFragment(layoutId) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created once, on first read; because it reads childFragmentManager, that first read must
     * happen after the fragment is attached.
     */
    override val screenPagerAdapter: BaseScreenPagerAdapter by lazy {
        WDContainerViewScreenPagerAdapter(childFragmentManager)
    }

    internal val baseActivityViewModel by getViewModel<BaseActivityViewModel> { viewModelFactory }

    /**
     * Runs on every layout pass, so matching views that appear after the first layout are also
     * disabled; a missing view is skipped by the null-safe lookups.
     */
    private val onLayoutHierarchyChange: () -> Unit = {
        if (disableSwipeRefreshLayout) {
            view?.findViewById<SwipeRefreshLayout>(com.news.screens.R.id.screen_content)?.isEnabled = false
        }
        if (disableLayoutBackground) {
            view?.findViewById<ViewGroup>(com.news.screens.R.id.container)?.background = null
        }
        if (disableProgress) {
            view?.findViewById<View>(R.id.progressBar)?.visibility = View.GONE
        }
    }

    // Same listener instance is added and removed so it is actually unregistered
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        onLayoutHierarchyChange()
    }

    open val disableSwipeRefreshLayout: Boolean
        get() = false

    open val disableProgress: Boolean
        get() = false

    open val disablePagerAccessibility: Boolean
        get() = false

    open val disableLayoutBackground: Boolean
        get() = false

    /**
     * Checked on each onDataLoaded call, so it must be set before data arrives to suppress that
     * load's tracking.
     */
    var disableBaseTracking: Boolean = false

    override fun onDataLoaded(app: App<*>, theater: Theater<*, *>) {
        super.onDataLoaded(app, theater)
        if (disableBaseTracking) {
            return
        }
        // Only the first screen is used; a null or empty screen list, metadata that is not
        // WDCollectionScreenMetadata, a missing analytics block or a null mapping result each end
        // without tracking.
        val screen = theater.screens?.firstOrNull() ?: return
        val metadata = screen.metadata as? WDCollectionScreenMetadata
        val analyticsDto = metadata?.analytics
        analyticsDto?.toAnalyticsEntity()?.let(baseActivityViewModel::trackAnalytics)
    }

    /**
     * The removal pairs with the registration in onViewCreated, so an old view's observer does not
     * keep calling the layout hook.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (view as ViewGroup).viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view as ViewGroup).viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        // The cast has no null check, so the layout must contain a ProgressBar with the id
        // progressBar, or this throws.
        val progressBar = view.findViewById<View>(R.id.progressBar) as ProgressBar
        progressBar.indeterminateTintList =
            ColorStateList.valueOf(resources.getColor(R.color.progress_indicator_color))
        // IMPORTANT_FOR_ACCESSIBILITY_NO excludes only the pager view itself, not its children,
        // and the pager must exist in the layout when the flag is set.
        if (disablePagerAccessibility) {
            view.findViewById<View>(com.news.screens.R.id.screenPager).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
}

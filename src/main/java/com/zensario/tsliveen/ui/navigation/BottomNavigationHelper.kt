/*
 * Fills a Material bottom navigation bar from a BottomNavigationUiModel in one of two ways. The
 * NavController form adds menu items keyed by destination id, tints them by checked state, loads
 * their icons and applies the active font. It also reports analytics on destination changes
 * through a listener that shares previousDestinationId and the view model. The theater form
 * rebuilds the menu with ids equal to list indexes and routes taps through the Router.
 */
package com.zensario.tsliveen.ui.navigation

import android.app.Activity
import android.os.Build
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.news.screens.ui.Router
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.util.TypefaceCache
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.baseactivity.BaseActivityViewModel
import com.zensario.tsliveen.ui.baseactivity.model.bottomnavigation.BottomNavigationUiModel
import javax.inject.Inject

class BottomNavigationHelper @Inject constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val typefaceCache: TypefaceCache
) {
    /**
     * Last destination reported to analytics; starting at 0 lets the first real destination be
     * tracked.
     */
    private var previousDestinationId = 0
    /**
     * Assigned at the start of the first setup, before the destination listener can run.
     */
    private lateinit var baseActivityViewModel: BaseActivityViewModel

    fun setup(
        activity: Activity,
        bottomNavigationView: BottomNavigationView,
        bottomNavigation: BottomNavigationUiModel,
        navController: NavController
    ) {
        baseActivityViewModel = ViewModelProvider(
            activity as AppCompatActivity, viewModelFactory
        )[BaseActivityViewModel::class.java]

        val menu = bottomNavigationView.menu
        bottomNavigationView.setBackGroundColor(bottomNavigation.colors)

        val color = bottomNavigation.activeTextStyle.textColor
        val inactiveColor = bottomNavigation.inactiveTextStyle.textColor

        // The negative attribute means not checked, so unchecked items get inactiveColor and
        // checked ones get color.
        val colorStateList = colorStateListOf(
            intArrayOf(-android.R.attr.state_checked) to inactiveColor,
            intArrayOf(android.R.attr.state_checked) to color
        )
        bottomNavigationView.itemIconTintList = colorStateList
        bottomNavigationView.itemTextColor = colorStateList

        // Example: moving from schedules to settings passes the check, mapItem gives "Settings",
        // and the model item titled "Settings" has its entity tracked. Selecting settings again
        // tracks nothing. podcasts_id is never tracked by this listener.
        navController.addOnDestinationChangedListener { _, destination, bundle ->
            if (previousDestinationId != destination.id &&
                destination.id != R.id.podcasts_discovery_id &&
                destination.id != R.id.podcasts_id
            ) {
                baseActivityViewModel.trackAnalytics(
                    bottomNavigation.getMenuTrackingInfo(mapItem(destination.id) ?: "")
                )
                previousDestinationId = destination.id
            }
            // Podcast discovery is tracked only when it is opened without a title argument
            if (destination.id == R.id.podcasts_discovery_id) {
                // The argument bundle is changed only when it exists, but the event is tracked
                // even when bundle is null.
                if (bundle?.getString("title") == null) {
                    bundle?.putString(
                        "title",
                        activity.getString(R.string.podcast_discovery_fragment_title)
                    )
                    baseActivityViewModel.trackAnalytics(
                        bottomNavigation.getMenuTrackingInfo(mapItem(destination.id) ?: "")
                    )
                }
                // Set whether or not tracking happened, so the next destination is compared
                // against discovery.
                previousDestinationId = destination.id
            }
        }

        bottomNavigation.items.forEachIndexed { index, item ->
            if (bottomNavigationView.menu.children.firstOrNull { it.itemId == item.mapIds() } == null) {
                item.mapIds()?.also { resourceId ->
                    menu.add(
                        Menu.NONE,
                        resourceId,
                        index,
                        item.title
                    ).also { menuItem ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            menuItem.contentDescription = item.accessibilityIdentifier
                        }

                        bottomNavigationView.loadImage(menuItem, item)

                    }
                }

            }
        }
        // Applied once the items exist, so their labels get the font and size.
        typefaceCache.getTypeface(activity, bottomNavigation.activeTextStyle.fontName)?.let { typeface ->
            bottomNavigationView.changeNavTypeface(typeface, bottomNavigation.activeTextStyle.fontSize)
        }
    }

    /**
     * The theater screens' form: items in the model's order, the current theater's item checked,
     * and a tap on another item opening that theater (with the type the app gives it) through the router.
     */
    fun setup(
        activity: Activity,
        bottomNavigation: BottomNavigationView,
        router: Router,
        theaterId: String,
        interceptedDeepLink: String?,
        navigationModel: BottomNavigationUiModel,
    ) {
        // Cleared first because ids here are list indexes and would clash with items already
        // present.
        bottomNavigation.menu.clear()
        bottomNavigation.setBackGroundColor(navigationModel.colors)
        navigationModel.items.forEachIndexed { index, item ->
            bottomNavigation.loadImage(bottomNavigation.menu.add(Menu.NONE, index, index, item.title), item)
        }
        // Because ids equal indexes, the current theater's index becomes the selected id. When no
        // item matches, the selection stays unchanged.
        navigationModel.items.indexOfFirst { it.theaterId == theaterId }
            .takeIf { it >= 0 }?.let { bottomNavigation.selectedItemId = it }
        bottomNavigation.setOnItemSelectedListener { menuItem ->
            val item = navigationModel.items[menuItem.itemId]
            val type = (activity as? TheaterActivity)?.app?.getTheater(item.theaterId)?.type
            // Returning true keeps the tapped item checked. The current theater just stays
            // selected. Another theater opens only when the activity's app knows its type and the
            // router reports success.
            item.theaterId == theaterId ||
                (type != null && router.goToTheater(activity, item.theaterId, emptyMap(), type))
        }
    }
}

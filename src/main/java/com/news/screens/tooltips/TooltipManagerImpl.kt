/*
 * Finds a tooltip by id in the app model loaded from the repository and shows it as a fragment
 * anchored to a view. show calls findTooltip, which loads the cached app through fetchApp on the
 * IO dispatcher, then switches to the main dispatcher to add the fragment. An unknown id is only
 * logged.
 */
package com.news.screens.tooltips

import android.view.View
import androidx.fragment.app.FragmentManager
import com.news.screens.SKAppConfig
import com.news.screens.models.base.App
import com.news.screens.models.base.Tooltip
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.util.extensions.getWindowArea
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

open class TooltipManagerImpl(
    val appRepository: AppRepository,
    val appConfig: SKAppConfig
) : TooltipManager {

    companion object {
        const val TOOLTIP_FRAGMENT_TAG = "tooltipFragmentTag"
    }

    override suspend fun show(fragmentManager: FragmentManager, tooltipId: String, view: View) {
        val tooltip = findTooltip(tooltipId)
        if (tooltip == null) {
            Timber.w("TooltipManager: Can't find Tooltip with id=$tooltipId")
            return
        }
        // Fragment transactions must run on the main thread, so the dispatcher is switched after
        // the IO lookup.
        withContext(Dispatchers.Main) { showTooltip(fragmentManager, tooltip, view) }
    }

    open fun showTooltip(fragmentManager: FragmentManager, tooltip: Tooltip, view: View) {
        val fragment = TooltipFragment().withArguments(view.getWindowArea(), tooltip)
        // commitAllowingStateLoss lets the add proceed even after the host has saved its state,
        // where commit would throw.
        fragmentManager.beginTransaction()
            .add(fragment, TOOLTIP_FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    open suspend fun fetchApp(forceNetworkFetch: Boolean): App<*>? {
        return withContext(Dispatchers.IO) {
            when (forceNetworkFetch) {
                true -> appRepository.obtainForceFetch(appConfig.applicationId)
                else -> appRepository.obtain(appConfig.applicationId)
            }
        }
    }

    open suspend fun findTooltip(tooltipId: String): Tooltip? {
        val app = fetchApp(false)
        // The first matching identifier wins, and a null app or null tooltip list gives null.
        return app?.tooltips?.firstOrNull { it.identifier == tooltipId }
    }
}

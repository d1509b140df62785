package com.wd.mobile.frames.di

import com.sylavel.newskit.di.app.NewsKitComponent
import com.wd.mobile.frames.actions.AnalyticsTrackingActionInjectable
import com.wd.mobile.frames.frames.mediabar.WDMediaBarViewHolder
import com.wd.mobile.frames.frames.pagination.WDCollectionScreenView
import com.wd.mobile.frames.frames.podcasts.episodes.WDShowViewHolder

/**
 * Extends the NewsKit component with injection points for this app's own collection screen, show
 * and media bar view holders, and analytics action.
 */
abstract class WDNewsKitComponent : NewsKitComponent() {
    abstract fun inject(wdCollectionScreenView: WDCollectionScreenView)

    abstract fun inject(wdShowViewHolder: WDShowViewHolder)

    abstract fun inject(wdMediaBarViewHolder: WDMediaBarViewHolder)

    abstract fun inject(injectable: AnalyticsTrackingActionInjectable)

}

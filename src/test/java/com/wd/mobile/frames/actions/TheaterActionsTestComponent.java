package com.wd.mobile.frames.actions;

import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.frames.frames.pagination.WDCollectionScreenView;
import com.wd.mobile.frames.frames.video.WDVideoViewHolder;
import kotlinx.coroutines.Dispatchers;

/** The theater app's component for the theater screen's tests: the video cell injects nothing, the
 * analytics action gets the given use case, the collection screen the graph's theater repository. */
class TheaterActionsTestComponent extends WDFramesTestComponent {
    private final NewsKitComponent nk;
    private final AnalyticsTrackingUseCase tracking;

    TheaterActionsTestComponent(NewsKitComponent nk, AnalyticsTrackingUseCase tracking) {
        super(nk, null, null);
        this.nk = nk;
        this.tracking = tracking;
    }

    @Override public void inject(WDCollectionScreenView view) { view.setRepository(nk.dynamicProvider().providesTheaterRepository()); }

    @Override public void inject(WDVideoViewHolder holder) { }

    @Override public void inject(AnalyticsTrackingActionInjectable injectable) {
        AnalyticsTrackingActionInjectable_MembersInjector.injectAnalyticsTrackingUseCase(injectable, tracking);
        AnalyticsTrackingActionInjectable_MembersInjector.injectDispatcher(injectable, Dispatchers.getMain());
    }
}

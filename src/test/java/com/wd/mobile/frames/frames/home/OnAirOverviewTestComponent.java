package com.wd.mobile.frames.frames.home;

import androidx.lifecycle.ViewModelProvider;
import com.google.gson.Gson;
import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.frames.di.WDFramesTestComponent;

/** The theater app's component for the home on-air overview's test: its holder gets the tracker, Gson and the view models. */
class OnAirOverviewTestComponent extends WDFramesTestComponent {
    private final AnalyticsTrackingUseCase tracking;
    private final Gson gson;
    private final ViewModelProvider.Factory viewModels;

    OnAirOverviewTestComponent(NewsKitComponent nk, AnalyticsTrackingUseCase tracking, Gson gson, ViewModelProvider.Factory viewModels) {
        super(nk, null, null);
        this.tracking = tracking;
        this.gson = gson;
        this.viewModels = viewModels;
    }

    @Override public void inject(WDOnAirOverviewFrameViewHolder holder) {
        WDOnAirOverviewFrameViewHolder_MembersInjector.injectAnalyticsTrackingUseCase(holder, tracking);
        WDOnAirOverviewFrameViewHolder_MembersInjector.injectGson(holder, gson);
        WDOnAirOverviewFrameViewHolder_MembersInjector.injectViewModelFactory(holder, viewModels);
    }
}

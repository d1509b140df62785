package com.wd.mobile.frames.frames.stations;

import androidx.lifecycle.ViewModelProvider;
import com.news.screens.ui.tools.ImageLoader;
import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.frames.common.tools.WDFrameViewHolder_MembersInjector;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.frames.frames.home.WDOnAirOverviewFrameViewHolder;
import com.wd.mobile.frames.frames.home.WDOnAirOverviewFrameViewHolder_MembersInjector;
import com.google.gson.Gson;

/** The theater app's component for the carousel: its holder and its on-air cards share the live stations view model the factory makes. */
class StationsTestComponent extends WDFramesTestComponent {
    private final ViewModelProvider.Factory factory;
    private final GetAppMetaDataUseCase appMetaData;
    private final AnalyticsTrackingUseCase tracking;
    private final ImageLoader images;

    StationsTestComponent(NewsKitComponent nk, ViewModelProvider.Factory factory, GetAppMetaDataUseCase appMetaData, AnalyticsTrackingUseCase tracking, ImageLoader images) {
        super(nk, null, null);
        this.factory = factory;
        this.appMetaData = appMetaData;
        this.tracking = tracking;
        this.images = images;
    }

    @Override public void inject(WDLiveStationsFrameViewHolder holder) {
        WDLiveStationsFrameViewHolder_MembersInjector.create(() -> images, () -> tracking, () -> appMetaData, () -> factory).injectMembers(holder);
    }

    @Override public void inject(WDOnAirOverviewFrameViewHolder holder) {
        WDFrameViewHolder_MembersInjector.injectGetAppMetaDataUseCase(holder, appMetaData);
        WDOnAirOverviewFrameViewHolder_MembersInjector.injectAnalyticsTrackingUseCase(holder, tracking);
        WDOnAirOverviewFrameViewHolder_MembersInjector.injectGson(holder, new Gson());
        WDOnAirOverviewFrameViewHolder_MembersInjector.injectViewModelFactory(holder, factory);
    }
}

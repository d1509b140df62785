package com.wd.mobile.frames.actions;

import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.frames.frames.pagination.WDCollectionScreenView;
import com.wd.mobile.frames.frames.video.WDVideoViewHolder;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.zensario.tsliveen.actions.NavigationActionInjectable;
import com.zensario.tsliveen.actions.SignOutActionInjectable;
import com.zensario.tsliveen.actions.SignOutActionInjectable_MembersInjector;
import com.zensario.tsliveen.ui.navigation.TheaterIdToNavigationTypeMapper;
import com.zensario.tsliveen.ui.settings.mapper.AppMetadataToSettingPageUiModelMapper;
import kotlinx.coroutines.Dispatchers;

/** The theater app's component for the theater screen's tests: the video cell injects nothing, the
 * analytics actions get the given use case, the sign-out action the given metadata, the collection screen the graph's
 * theater repository. */
class TheaterActionsTestComponent extends WDFramesTestComponent {
    private final NewsKitComponent nk;
    private final AnalyticsTrackingUseCase tracking;
    GetAppMetaDataUseCase metadata;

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

    @Override public void inject(com.zensario.tsliveen.actions.AnalyticsTrackingActionInjectable injectable) {
        injectable.analyticsTrackingUseCase = tracking;
        injectable.dispatcher = Dispatchers.getMain();
    }

    @Override public void inject(SignOutActionInjectable injectable) {
        SignOutActionInjectable_MembersInjector.injectDispatcher(injectable, Dispatchers.getMain());
        SignOutActionInjectable_MembersInjector.injectGetAppMetaDataUseCase(injectable, metadata);
        SignOutActionInjectable_MembersInjector.injectAppMetadataToSettingPageUiModelMapper(injectable, new AppMetadataToSettingPageUiModelMapper());
    }

    @Override public void inject(NavigationActionInjectable injectable) { injectable.theaterIdToNavigationTypeMapper = new TheaterIdToNavigationTypeMapper(); }
}

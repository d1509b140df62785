package com.wd.mobile.frames.frames.alexa;

import androidx.lifecycle.ViewModelProvider;
import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.frames.frames.messageoverlay.MessageOverlayViewHolder;
import com.wd.mobile.frames.frames.messageoverlay.MessageOverlayViewHolder_MembersInjector;
import com.wd.mobile.frames.frames.messageoverlay.WDMessageOverlayViewHolder;
import com.wd.mobile.frames.frames.messageoverlay.WDMessageOverlayViewHolder_MembersInjector;

/** The theater app's component for the Alexa link and message overlay tests: the holders get the given view models and app metadata. */
class LinkAndOverlayTestComponent extends WDFramesTestComponent {
    private final ViewModelProvider.Factory viewModels;
    private final GetAppMetaDataUseCase metaData;

    LinkAndOverlayTestComponent(NewsKitComponent nk, ViewModelProvider.Factory viewModels, GetAppMetaDataUseCase metaData) {
        super(nk, null, null);
        this.viewModels = viewModels;
        this.metaData = metaData;
    }

    @Override public void inject(WDAlexaLinkViewHolder holder) {
        WDAlexaLinkViewHolder_MembersInjector.create(() -> metaData, () -> viewModels).injectMembers(holder);
    }

    @Override public void inject(WDMessageOverlayViewHolder holder) {
        WDMessageOverlayViewHolder_MembersInjector.create(() -> metaData, () -> viewModels).injectMembers(holder);
    }

    // the deep link handler is reached only when the app metadata names a deep link, which these tests' metadata does not
    @Override public void inject(MessageOverlayViewHolder holder) {
        MessageOverlayViewHolder_MembersInjector.injectViewModelFactory(holder, viewModels);
    }
}

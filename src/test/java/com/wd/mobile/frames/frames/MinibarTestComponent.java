package com.wd.mobile.frames.frames;

import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.frames.frames.minibar.WDMinibarPlayerViewHolder;
import dagger.MembersInjector;

/** The theater app's component for the minibar's test: the minibar holder gets the members the given injector sets. */
class MinibarTestComponent extends WDFramesTestComponent {
    private final MembersInjector<WDMinibarPlayerViewHolder> minibar;

    MinibarTestComponent(NewsKitComponent nk, MembersInjector<WDMinibarPlayerViewHolder> minibar) {
        super(nk, null, null);
        this.minibar = minibar;
    }

    @Override public void inject(WDMinibarPlayerViewHolder holder) {
        minibar.injectMembers(holder);
    }
}

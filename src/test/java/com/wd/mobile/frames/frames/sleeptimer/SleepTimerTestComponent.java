package com.wd.mobile.frames.frames.sleeptimer;

import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsViewHolder;
import com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsViewHolder_MembersInjector;
import com.wd.mobile.frames.frames.sleeptimer.listitem.WDSleepTimerListItemViewHolder;
import com.wd.mobile.frames.frames.sleeptimer.listitem.WDSleepTimerListItemViewHolder_MembersInjector;
import com.wd.mobile.frames.frames.sleeptimer.listitem.mapper.SleepTimerItemParamsToPresentationMapper;
import com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.SleepTimerButtonsViewHolder;
import com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.SleepTimerButtonsViewHolder_MembersInjector;
import com.wd.mobile.media.domain.usecase.GetSleepTimerStateUseCase;
import com.wd.mobile.media.domain.usecase.StartSleepTimerStateUseCase;
import com.wd.mobile.media.domain.usecase.StopSleepTimerStateUseCase;
import com.zensario.tsliveen.di.modules.ViewModelFactory;
import java.util.Map;
import javax.inject.Provider;

/** The theater app's component for the sleep timer test: the list and the buttons run on the given sleep timer use cases and preferences. */
class SleepTimerTestComponent extends WDFramesTestComponent {
    private final ViewModelProvider.Factory viewModels;
    private final GetSleepTimerStateUseCase state;
    private final StartSleepTimerStateUseCase start;
    private final StopSleepTimerStateUseCase stop;
    private final SharedPreferences prefs;

    @SuppressWarnings({"unchecked", "rawtypes"})
    SleepTimerTestComponent(NewsKitComponent nk, AnalyticsTrackingUseCase tracking, GetSleepTimerStateUseCase state,
                            StartSleepTimerStateUseCase start, StopSleepTimerStateUseCase stop, SharedPreferences prefs) {
        super(nk, null, null);
        Provider sleepTimer = SleepTimerViewModel_Factory.create(() -> tracking);
        this.viewModels = new ViewModelFactory(Map.<Class<? extends ViewModel>, Provider<ViewModel>>of(SleepTimerViewModel.class, sleepTimer));
        this.state = state;
        this.start = start;
        this.stop = stop;
        this.prefs = prefs;
    }

    @Override public void inject(WDSleepTimerListItemViewHolder holder) {
        WDSleepTimerListItemViewHolder_MembersInjector.create(SleepTimerItemParamsToPresentationMapper::new, () -> start, () -> viewModels, () -> state)
            .injectMembers(holder);
    }

    @Override public void inject(WDSleepTimerButtonsViewHolder holder) {
        WDSleepTimerButtonsViewHolder_MembersInjector.injectGetSleepTimerStateUseCase(holder, state);
        WDSleepTimerButtonsViewHolder_MembersInjector.injectStopSleepTimerStateUseCase(holder, stop);
        WDSleepTimerButtonsViewHolder_MembersInjector.injectSharedPreferences(holder, prefs);
        WDSleepTimerButtonsViewHolder_MembersInjector.injectViewModelFactory(holder, viewModels);
        WDSleepTimerButtonsViewHolder_MembersInjector.injectSleepTimerButtonsFrameParamsToPresentationMapper(holder,
            new com.wd.mobile.frames.frames.sleeptimer.buttons.mapper.SleepTimerButtonsParamsToPresentationMapper());
    }

    @Override public void inject(SleepTimerButtonsViewHolder holder) {
        SleepTimerButtonsViewHolder_MembersInjector.injectSharedPreferences(holder, prefs);
        SleepTimerButtonsViewHolder_MembersInjector.injectSleepTimerButtonsFrameParamsToPresentationMapper(holder,
            new com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.mapper.SleepTimerButtonsParamsToPresentationMapper());
    }
}

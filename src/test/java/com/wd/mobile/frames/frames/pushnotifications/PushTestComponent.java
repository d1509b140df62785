package com.wd.mobile.frames.frames.pushnotifications;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.zensario.tsliveen.di.modules.ViewModelFactory;
import java.util.Map;
import javax.inject.Provider;

/** The theater app's component for the push opt-in test: the switch rows and the settings button share the push view model over the given setting. */
class PushTestComponent extends WDFramesTestComponent {
    private final ViewModelProvider.Factory viewModels;
    private final UserPreferencesRepository userPreferences;

    @SuppressWarnings({"unchecked", "rawtypes"})
    PushTestComponent(NewsKitComponent nk, Application app, UserPreferencesRepository userPreferences) {
        super(nk, null, null);
        this.userPreferences = userPreferences;
        Provider push = PushNotificationsViewModel_Factory.create(() -> userPreferences, () -> app);
        this.viewModels = new ViewModelFactory(Map.<Class<? extends ViewModel>, Provider<ViewModel>>of(PushNotificationsViewModel.class, push));
    }

    @Override public void inject(WDPushNotificationsSwitchItemViewHolder holder) {
        WDPushNotificationsSwitchItemViewHolder_MembersInjector.injectViewModelFactory(holder, viewModels);
        WDPushNotificationsSwitchItemViewHolder_MembersInjector.injectUserPreferencesRepository(holder, userPreferences);
    }

    @Override public void inject(SwitchItemViewHolder holder) {
        SwitchItemViewHolder_MembersInjector.injectViewModelFactory(holder, viewModels);
    }

    @Override public void inject(TextWithBottomButtonViewHolder holder) {
        TextWithBottomButtonViewHolder_MembersInjector.injectViewModelFactory(holder, viewModels);
    }
}

/*
 * Hosts the TV home screen: a tab layout bound to a view pager whose pages are built from HomeTab
 * in declaration order, so a tab's position equals its enum ordinal throughout. onCreate wires
 * back handling, deep-link routing, tab visibility, the radio binding and the inactivity overlay,
 * and the Rx subscriptions are held in one composite. Deep links arrive from the view model's URI
 * live data or from the launch intent, and handleUri routes them to tabs, account dialogs or
 * detail screens. Radio state is shared with RadioServiceConnection through serviceBound and the
 * static binding accessor.
 */
package com.welmeren.presentation.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.b0_2;
import androidx.leanback.tab.LeanbackTabLayout;
import androidx.leanback.tab.LeanbackViewPager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welmeren.common.SSApplication;
import com.welmeren.common.auth.AuthFlow;
import com.welmeren.common.data.models.api.models.ServiceMessages;
import com.welmeren.common.data.models.base.LiveEventPayload;
import com.welmeren.common.presentation.models.ShowUiModel;
import com.welmeren.common.presentation.models.TileItemUiModel;
import com.welmeren.common.service.NewRadioService;
import com.welmeren.presentation.amazonLive.LiveEpgSyncWorker;
import com.welmeren.presentation.details.newShow.NewShowActivityTv;
import com.welmeren.presentation.details.series.NewSeriesActivityTv;
import com.welmeren.presentation.live.LiveEventActivity;
import com.welmeren.presentation.live.LiveEventsFragment;
import com.welmeren.presentation.player.ExoPlayerActivityTV;
import com.welmeren.presentation.popup.PopUpDialogTv;
import com.welmeren.presentation.sections.LiveNowFragment;
import com.welmeren.presentation.sections.LiveRailFragment;
import com.welmeren.presentation.sections.OverflowFragment;
import com.welmeren.presentation.sections.SectionFragment;
import com.welmeren.presentation.settings.SettingsFragment;
import com.welmeren.presentation.tvguide.TvGuideFragmentTV;
import com.welmeren.utils.LauncherIntegrationReceiver;
import com.zensario.tsliveen.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import base.BaseActivity;
import converters.TileItemConverter;
import databinding.ActivityMainBinding;
import epg.EpgFragment;
import module.ActivityModule;
import popup.PopUpCallbacks;
import rentals.RentalsFragment;
import search.SearchFragment;
import session.UserSession;
import signup.SignUpFragment;
import tabs.HomeTab;
import tabs.HomeTabType;
import timber.log.Timber;
import timeout.InactivityMonitor;
import timeout.InactivityTimer;
import types.LiveType;
import util.CollectionUtils;
import util.LiveEventItemSource;
import viewmodel.ViewModelHelper;
import viewmodel.ViewModelProviders;
import watchlist.WatchlistFragment;

public class MainActivity extends BaseActivity implements ViewModelHelper.ComponentProvider, TvGuideFragmentTV.TvGuideListener {

    /**
     * Non-private so the Dagger component's inject call can assign them; onCreate reads
     * userSession, so injection must already have run by then.
     */
    LiveEventItemSource resourceProvider;
    UserSession userSession;

    private static final String TAG = "MainActivity";
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private MainViewModel viewModel;
    private MainActivityComponent activityComponent;
    /**
     * One connection instance is reused for every bind and unbind, since unbindService must
     * receive the same object that was passed to bindService.
     */
    private ServiceConnection radioConnection = new RadioServiceConnection(this);
    /**
     * Set true by RadioServiceConnection once the service connects and false by unbindRadio; it
     * guards unbindService and the rebind in onResume.
     */
    private boolean serviceBound;
    /**
     * Last value from the radio-enabled stream; lets onResume rebind after onPause dropped the
     * binding.
     */
    private boolean radioEnabled;
    /**
     * Text of the service message currently shown; it starts empty, so the first non-empty message
     * always differs and is displayed.
     */
    private String serviceMessage = "";
    /**
     * Inactivity timer that drives the overlay and the back-press exit check; created in
     * setupRadioHandler, started in each onResume, and released then nulled in onDestroy.
     */
    private InactivityTimer sectionController;
    private LeanbackTabLayout tabLayout;
    private LeanbackViewPager viewPager;
    private LauncherIntegrationReceiver launcherReceiver;
    private ActivityMainBinding binding;

    /**
     * Copies only the action and data URI of the given intent, so extras and flags of the incoming
     * intent are not carried into the new activity.
     */
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.setAction(intent.getAction());
        starter.setData(intent.getData());
        context.startActivity(starter);
    }

    /**
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down then this Bundle contains the data it most recently supplied in onSaveInstanceState(Bundle). Note: Otherwise it is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Reads activityComponent, so injectDependencies must have built it by this point;
        // otherwise null is passed in.
        viewModel = ViewModelProviders.create(MainViewModel.class, activityComponent, this);
        // D-pad back handling: when the inactivity timer reports exit, the callback disables
        // itself and re-dispatches so the default back behaviour runs; otherwise focus moves to
        // the tab bar first, then the pager returns to its first page, and only a back press from
        // the first page with tab focus falls through. Disabling before re-dispatching is needed,
        // or the dispatcher would call this same callback again.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (sectionController.shouldExit()) {
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                } else if (!tabLayout.hasFocus()) {
                    tabLayout.requestFocus();
                } else {
                    if (viewPager.getCurrentItem() != 0) {
                        viewPager.setCurrentItem(0);
                        tabLayout.requestFocus();
                    } else {
                        setEnabled(false);
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                }
            }
        });
        // Processes the launch URI; the result comes back through getDeepLinkUri, which
        // handleIntentData hands to handleUri.
        viewModel.processIntentData(getIntent().getData(), this);
        viewModel.getDeepLinkUri().observe(this, this::handleIntentData);
        binding.serviceMessageDismiss.setOnClickListener(v -> hideServiceMessage(v));

        // Order matters: setupTabs assigns tabLayout and viewPager, which later calls and
        // subscriptions read, and setupRadioHandler must create sectionController before onResume
        // starts it.
        setupTabs();
        observeRadio();
        loadHomeTabs();
        setupAmazonLive();
        setupRadioHandler();
        String landscape = userSession.getAppConfig().getRemoteSplashVideoConfig().getLandscape();
        viewModel.preloadSplashVideo(landscape);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindRadio();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the exception is logged at info level so the rest of teardown still runs.
        try {
            unregisterReceiver(launcherReceiver);
        } catch (Exception e) {
            Log.i(TAG, Arrays.toString(e.getStackTrace()));
        }

        sectionController.release();
        sectionController = null;
        disposables.d();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The binding is dropped while paused; radioEnabled stays set, so onResume can rebind.
        unbindRadio();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer is restarted on each resume with the current timeout preference, so a changed
        // setting takes effect on returning to this screen.
        sectionController.start(viewModel.preferences.getTimeoutSetting());
        // Rebinds only when the radio stream last reported enabled and no binding exists, e.g.
        // after onPause called unbindRadio.
        if (radioEnabled && !serviceBound) {
            updateRadioService(true);
        }
    }

    /**
     * Injects dependencies into the activity using the dagger activity component
     */
    @Override
    public void injectDependencies() {
        // Builds the activity component from the application component and an ActivityModule for
        // this activity, then injects the fields; getComponent hands the same component to
        // children through ComponentProvider.
        activityComponent = DaggerMainActivityComponent.builder().appComponent(SSApplication.getAppComponent(this)).activityModule(new ActivityModule(this)).build();
        activityComponent.inject(this);
    }

    @Override
    public MainActivityComponent getComponent() {
        return activityComponent;
    }

    public void hideContent() {
        // INVISIBLE rather than GONE, so the content keeps its layout space while hidden.
        setLoadingVisibility(View.INVISIBLE);
    }

    public void showContent() {
        setLoadingVisibility(View.VISIBLE);
    }

    /**
     * Package-level static accessor that lets RadioServiceConnection and RadioStateListener reach
     * the radio button through the private binding.
     */
    static ActivityMainBinding getBinding(MainActivity activity) {
        return activity.binding;
    }

    /**
     * Called by RadioServiceConnection when the service connects.
     */
    void setServiceBound(boolean serviceBound) {
        this.serviceBound = serviceBound;
    }

    void releaseRadio() {
        unbindRadio();
    }

    /**
     * Shows the landing dialog when a landing image is configured and the user is a guest or
     * subscribed; otherwise the timed pop-up if shouldShowPopUp allows it; otherwise only reveals
     * content. For example, a logged-in user without a subscription skips the landing page even
     * when an image exists.
     */
    public void showLandingOrPopUp() {
        String imageUrl = userSession.getAppConfig().getFireTvMarketingScreenImages().getLandingPageImage();
        if (!TextUtils.isEmpty(imageUrl) && (!userSession.isLoggedIn() || userSession.isSubscribed())) {
            LandingPageDialog.show(this, getSupportFragmentManager(), userSession.getSubscription(), resourceProvider, imageUrl);
            showContent();
        } else if (shouldShowPopUp()) {
            PopUpDialogTv.show(getSupportFragmentManager(), new PopUpCallbacks.OnActionListener() {
                        @Override
                        public void onAction() {
                            // Forwards the pop-up action to the view model's event for its
                            // observers to act on.
                            viewModel.getPopUpActionEvent().postValue(true);
                        }
                    }, new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            // Content is revealed only once the pop-up is on screen, and the pager
                            // is reset to its first page behind it.
                            showContent();
                            if (viewPager != null) {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    }
            );
        } else {
            showContent();
        }
    }

    /**
     * Ignores a null payload, a missing messages object, empty Android TV text and a repeat of the
     * text already shown. A new message sets the dismiss label and text, shows the group, and
     * points every tab's down focus at the message group so D-pad down from the tab bar lands on
     * it; hideServiceMessage reverts this.
     */
    public void showServiceMessage(ServiceMessages messages) {
        if (messages == null) {
            return;
        }
        String message;
        if (messages.getMessages() != null) {
            message = messages.getMessages().getMessageAndroidTv();
        } else {
            message = "";
        }
        if (!TextUtils.isEmpty(message) && !serviceMessage.equals(message)) {
            serviceMessage = message;
            binding.serviceMessageDismiss.setText(resourceProvider.getString(R.string.service_message_dismiss_text));
            binding.serviceMessageText.setText(message);
            binding.serviceMessageGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                tabLayout.getTabAt(i).view.setNextFocusDownId(R.id.service_message_group);
            }
        }
    }

    private void setLoadingVisibility(int visibility) {
        binding.contentContainer.setVisibility(visibility);
    }

    private void startEpgSync(Boolean cloakingEnabled) {
        // Schedules the EPG sync worker each time the view model's sync event emits.
        LiveEpgSyncWorker.scheduleSync(this);
    }

    /**
     * Finds the sign-up, search and settings positions, with -1 meaning absent. The sign-up tab is
     * visible only when purchase is enabled and a subscription exists; search and settings become
     * icon-only. The list passed in is HomeTab.values(), so a list index also indexes
     * HomeTab.values() and the tab layout.
     */
    private void updateTabs(List<HomeTab> homeTabEntries) {
        int signupPosition = -1;
        int searchPosition = -1;
        int settingsPosition = -1;
        for (HomeTab entry : homeTabEntries) {
            if (entry.getType() == HomeTabType.SIGN_UP) {
                signupPosition = homeTabEntries.indexOf(entry);
            }
            if (entry.getType() == HomeTabType.SEARCH) {
                searchPosition = homeTabEntries.indexOf(entry);
            }
            if (entry.getType() == HomeTabType.SETTINGS) {
                settingsPosition = homeTabEntries.indexOf(entry);
            }
        }
        if (signupPosition > -1 && tabLayout.getTabAt(signupPosition) != null) {
            if (viewModel.getAccountManager().isPurchaseEnabled() && userSession.getSubscription() != null) {
                tabLayout.getTabAt(signupPosition).view.setVisibility(View.VISIBLE);
            } else {
                tabLayout.getTabAt(signupPosition).view.setVisibility(View.GONE);
                // reset selected tab to first
                if (tabLayout.getSelectedTabPosition() == signupPosition) {
                    viewPager.setCurrentItem(0);
                }
            }
        }

        if (searchPosition > -1 && tabLayout.getTabAt(searchPosition) != null) {
            tabLayout.getTabAt(searchPosition).setIcon(HomeTab.values()[searchPosition].getIconRes());
            // Clearing the text leaves the tab icon-only.
            tabLayout.getTabAt(searchPosition).setText(null);
            // Tints the icon with the tab_indicator_text colour state list so it changes with the
            // tab's state.
            tabLayout.getTabAt(searchPosition).getIcon().setTintList(androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, R.color.tab_indicator_text));
        }

        if (settingsPosition > -1 && tabLayout.getTabAt(settingsPosition) != null) {
            tabLayout.getTabAt(settingsPosition).setIcon(HomeTab.values()[settingsPosition].getIconRes());
            tabLayout.getTabAt(settingsPosition).setText(null);
            tabLayout.getTabAt(settingsPosition).getIcon().setTintList(androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, R.color.tab_indicator_text));
        }
    }

    /**
     * Acts on URIs from the view model only while the activity's current intent carries data; the
     * URI handed to handleUri is the observed value, not the intent's own.
     */
    private void handleIntentData(Uri uri) {
        if (getIntent().getData() != null) {
            handleUri(uri);
        }
    }

    /**
     * Enabled binds NewRadioService with BIND_AUTO_CREATE, which creates the service if needed;
     * serviceBound is set later, in RadioServiceConnection.onServiceConnected. Disabled only hides
     * the radio button; an existing binding stays until unbindRadio runs.
     */
    private void updateRadioService(Boolean isEnabled) {
        radioEnabled = isEnabled;
        if (isEnabled) {
            bindService(new Intent(this, NewRadioService.class), radioConnection, Context.BIND_AUTO_CREATE);
        } else {
            binding.radioButton.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the banner and restores the tabs' down focus to the view pager. serviceMessage keeps
     * the dismissed text, so the same message will not be shown again.
     */
    private void hideServiceMessage(View v) {
        binding.serviceMessageGroup.setVisibility(View.GONE);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).view.setNextFocusDownId(R.id.leanback_viewpager);
        }
    }

    private void openShow(ShowUiModel showUiModel) {
        // Plays the show directly when the account has access to its id, otherwise opens its
        // details screen.
        if (viewModel.getAccountManager().hasAccess(showUiModel.getId())) {
            ExoPlayerActivityTV.launchVod(this, resourceProvider, showUiModel, "");
        } else {
            NewShowActivityTv.launch(this, TileItemConverter.fromShow(showUiModel));
        }
    }

    private static void logDeeplinkError(Throwable throwable) {
        Timber.k("Failed to get details for deeplink");
        throwable.printStackTrace();
    }

    /**
     * Matches substrings of the whole URI string in this order: catchup or show, replay, series,
     * programme, then events/info or an event host. The first match wins, so a URI containing both
     * show and series opens a VOD show screen. The last path segment is used as the item id; a
     * null segment or no match returns false.
     */
    private boolean handleDeepLink(Uri data, String lastPathSegment) {
        boolean deeplinkHandled = false;
        if (lastPathSegment != null) {
            if (data.toString().contains("catchup") || data.toString().contains("show")) {
                NewShowActivityTv.launch(
                        this,
                        TileItemUiModel.builder()
                                .id(lastPathSegment)
                                .type(LiveType.VOD)
                                .live(false)
                                .build()
                );
                deeplinkHandled = true;
            } else if (data.toString().contains("replay")) {
                NewShowActivityTv.launch(
                        this,
                        TileItemUiModel.builder()
                                .id(lastPathSegment)
                                .type(LiveType.REPLAY)
                                .live(false)
                                .build()
                );
                deeplinkHandled = true;
            } else if (data.toString().contains("series")) {
                NewSeriesActivityTv.launchById(this, lastPathSegment);
                deeplinkHandled = true;
            } else if (data.toString().contains("programme")) {
                NewShowActivityTv.launch(
                        this,
                        TileItemUiModel.builder()
                                .id(lastPathSegment)
                                .type(LiveType.PROGRAMME)
                                .live(false)
                                .build()
                );
                deeplinkHandled = true;
            } else if (data.toString().contains("events/info") || "event".equalsIgnoreCase(data.getHost())) {
                // Only the event id comes from the link; every other payload field is null.
                LiveEventActivity.launch(this, new LiveEventPayload(lastPathSegment, null, null, null, null, null, null, null, null));
                deeplinkHandled = true;
            } else {
                Timber.k("Unable to handle deeplink");
            }
        }
        return deeplinkHandled;
    }

    private void loadHomeTabs() {
        // Both subscribing and observing happen on the main thread, so showLandingWhenReady can
        // touch views directly.
        disposables.add(userSession.observeItems()
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showLandingWhenReady, Throwable::printStackTrace));
    }

    /**
     * An empty list defers the landing-or-pop-up check to a self-removing LandingPageObserver; the
     * lifecycle registry brings a newly added observer up to the current state, so an already
     * resumed activity gets onResume at once. A non-empty list only reveals content.
     */
    private void showLandingWhenReady(List data) {
        if (data.isEmpty()) {
            getLifecycle().addObserver(new LandingPageObserver(this));
        } else {
            showContent();
        }
    }

    /**
     * Matches a deep-link host against each tab's deep-link string, skipping tabs whose resource
     * id is 0, and selects by ordinal, which equals the pager position because the adapter pages
     * are HomeTab.values() in order.
     */
    private boolean selectTabByTitle(String title) {
        for (HomeTab tabItem : HomeTab.values()) {
            if (tabItem.getDeepLinkRes() != 0 && title.equals(getString(tabItem.getDeepLinkRes()))) {
                selectTab(tabItem.ordinal());
                return true;
            }
        }
        return false;
    }

    /**
     * Out-of-range positions fall back to the first tab, e.g. position 7 with 5 tabs selects tab
     * 0; an in-range tab is selected and given focus, a null one is ignored.
     */
    private void selectTab(int pos) {
        if (pos >= 0 && pos < tabLayout.getTabCount()) {
            TabLayout.Tab tabCompat = tabLayout.getTabAt(pos);
            if (tabCompat != null) {
                tabCompat.select();
                tabCompat.view.requestFocus();
            }
        } else {
            selectFirstTab();
        }
    }

    private void selectFirstTab() {
        // Assumes at least one tab; selects without requesting focus.
        tabLayout.getTabAt(0).select();
    }

    /**
     * Compares the section value, ignoring case, with each tab type's string form and selects the
     * first matching tab by ordinal; returns false when none match.
     */
    private boolean selectTabByType(String type) {
        for (HomeTab tabItem : HomeTab.values()) {
            if (tabItem.getType().toString().equalsIgnoreCase(type)) {
                selectTab(tabItem.ordinal());
                return true;
            }
        }
        return false;
    }

    /**
     * Needs the TV pop-up flag, and either a guest user or logged-in users not excluded. A
     * positive frequency also requires that many hours since the last pop-up; null or zero skips
     * the interval check. Example: frequency 24, last shown 10 hours ago gives 36,000,000 ms
     * against 86,400,000 ms, so false. Returning true also stores the current time as the last
     * shown time.
     */
    private boolean shouldShowPopUp() {
        Integer popUpFrequencyInHours = userSession.getPopUpConfig().getPopUpFrequencyInHoursTv();
        long lastPopUpShownTimeStamp = viewModel.preferences.getLastPopUpShownTime();
        long millisSinceLastPopup = System.currentTimeMillis() - lastPopUpShownTimeStamp;
        boolean popUpEnabled = userSession.getPopUpConfig().getPopUpTvEnabled();
        popUpEnabled = popUpEnabled && (viewModel.isGuest() || !userSession.getPopUpConfig().getExcludeLoggedInUsersEnabled());
        if (popUpFrequencyInHours != null && popUpFrequencyInHours > 0) {
            popUpEnabled = popUpEnabled && millisSinceLastPopup >= TimeUnit.HOURS.toMillis(popUpFrequencyInHours);
        }
        if (popUpEnabled) {
            viewModel.preferences.setLastPopUpShownTime(System.currentTimeMillis());
        }
        return popUpEnabled;
    }

    /**
     * Returns true when a tab, account dialog or content deep link handled the URI. A section
     * query parameter selects a tab by type; otherwise the host chooses the action. Any path that
     * leaves handled false also selects the first tab.
     */
    public boolean handleUri(Uri data) {
        boolean handled = false;
        boolean actionHandled = false;
        boolean deeplinkHandled = false;

        if (data.toString().contains("") || data.toString().contains("")) {
            String section = data.getQueryParameter("section");

            if (section != null) {
                handled = selectTabByType(section);
            } else {
                String host = data.getHost();
                // A URI with neither section nor host resets to the first tab and reports
                // unhandled.
                if (host == null) {
                    selectFirstTab();
                    return false;
                }

                // Subscribe, yearly and monthly hosts all open plan selection; the host itself is
                // passed on to showPlans.
                boolean isAccountAction = getString(R.string.deep_link_subscribe).equals(host) || "yearly".equals(host) || "monthly".equals(host);

                // Login and register open the sign-up flow only for guests; for a signed-in user
                // these hosts fall through to the later checks and end at selectTabByTitle.
                if (host.equals(getString(R.string.deep_link_login)) && viewModel.isGuest()) {
                    SignUpFragment.show(getSupportFragmentManager(), Collections.singletonList("free"), AuthFlow.Step.LOGIN, null);
                    actionHandled = true;
                } else if (host.equals(getString(R.string.deep_link_register)) && viewModel.isGuest()) {
                    SignUpFragment.show(getSupportFragmentManager(), Collections.singletonList("free"), AuthFlow.Step.REGISTER, null);
                    actionHandled = true;
                } else if (viewModel.getAccountManager().isPurchaseEnabled() && isAccountAction) {
                    // The feature flag chooses between the secondary and primary plan ids.
                    List plans = viewModel.featureFlags.useSecondaryPlans() ? CollectionUtils.toList(viewModel.getAccountManager().getSecondaryPlans().getIds()) : CollectionUtils.toList(viewModel.getAccountManager().getPrimaryPlans().getIds());
                    SignUpFragment.showPlans(getSupportFragmentManager(), plans, AuthFlow.Step.PICK_PLAN, host, null);
                    actionHandled = true;
                } else if ("tab".equals(host)) {

                    try {
                        // Integer.parseInt also throws NumberFormatException when the id parameter
                        // is absent, so a missing or non-numeric id only logs, leaves handled
                        // false and falls back to the first tab.
                        int position = Integer.parseInt(data.getQueryParameter("id"));
                        selectTab(position);
                        handled = true;
                        actionHandled = true;
                    } catch (NumberFormatException e) {
                        Timber.k("Unable to parse tab index");
                    }

                } else if ("playlist".equalsIgnoreCase(host)) {
                    // Strips one leading slash, e.g. /featured becomes featured, before opening
                    // the section. handled stays false, so the first tab is also selected and the
                    // URI still goes through handleDeepLink.
                    String path = data.getPath();
                    if (!TextUtils.isEmpty(data.getPath()) && data.getPath().charAt(0) == '/') {
                        path = data.getPath().substring(1);
                    }
                    NewSectionActivity.start(this, path, false, "");
                } else {
                    handled = selectTabByTitle(host);
                }
            }
            if (!handled) {
                selectFirstTab();
            }

            // account dialogs and tab selection by index skip the content deep link
            if (actionHandled) {
                return true;
            }

            // Reached for section, playlist and title hosts; handleDeepLink may open a detail
            // screen on top of the tab selected above.
            deeplinkHandled = handleDeepLink(data, data.getLastPathSegment());

            if (deeplinkHandled || handled) {
                return true;
            }
        }

        return false;
    }

    private void observeRadio() {
        disposables.add(NewRadioService.Companion.observeEnabled()
                .distinctUntilChanged()
                .subscribe(this::updateRadioService)
        );
    }

    private void setupRadioHandler() {
        // The listener shows the overlay and moves focus to its button so D-pad input reaches it,
        // and hides the overlay again when told to.
        sectionController = new InactivityTimer(viewModel.preferences, true, this, new InactivityMonitor.Listener() {
            @Override
            public void onShow() {
                binding.overlayContainer.setVisibility(View.VISIBLE);
                binding.overlayButton.requestFocus();
            }

            @Override
            public void onHide() {
                binding.overlayContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the page for one tab. Live now, live radio and EPG pages get the base EPG URL with
     * the tab path appended, and a feature flag picks LiveRailFragment or LiveNowFragment for live
     * now. isFirstTab reaches only section pages; any other type also falls back to a section
     * page.
     */
    private Fragment createFragment(HomeTab tabItem, boolean isFirstTab) {
        Fragment fragment;
        String baseURL = tabItem.getPath();

        switch (tabItem.getType()) {
            case SECTION:
                fragment = SectionFragment.newInstance(baseURL, isFirstTab, "");
                break;
            case LIVE_NOW:
                if (viewModel.featureFlags.useLiveRail()) {
                    fragment = LiveRailFragment.newInstance(resourceProvider.getUrl(R.string.base_epg_url) + baseURL, false);
                } else {
                    fragment = LiveNowFragment.newInstance(viewModel.getResourceProvider().getUrl(R.string.base_epg_url) + baseURL);
                }
                break;
            case LIVE_RADIO:
                fragment = LiveRailFragment.newInstance(resourceProvider.getUrl(R.string.base_epg_url) + baseURL, true);
                break;
            case EPG:
                fragment = EpgFragment.newInstance(viewModel.getResourceProvider().getUrl(R.string.base_epg_url) + baseURL);
                break;
            case WATCHLIST:
                fragment = WatchlistFragment.newInstance();
                break;
            case RENTALS:
                fragment = RentalsFragment.newInstance();
                break;
            case LIVE_EVENTS:
                fragment = LiveEventsFragment.newInstance();
                break;
            case SIGN_UP:
                // Uses the current subscription id, or an empty id when there is no subscription.
                fragment = SignUpFragment.newInstance(Collections.singletonList(userSession.getSubscription() != null ? userSession.getSubscription().getId() : ""), AuthFlow.Step.PICK_PLAN, "", false, null);
                break;
            case SEARCH:
                fragment = SearchFragment.newInstance();
                break;
            case SETTINGS:
                fragment = SettingsFragment.newInstance();
                break;
            case OVERFLOW:
                fragment = OverflowFragment.newInstance(resourceProvider.getString(tabItem.getTitleRes()));
                break;
            default:
                fragment = SectionFragment.newInstance(baseURL, isFirstTab, "");
                break;
        }
        return fragment;
    }

    /**
     * Binds the tab layout to the pager and installs an adapter whose count, titles and pages all
     * index HomeTab.values(), so tab position equals enum ordinal. The first page's screen is
     * tracked once here, at setup.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.leanback_tab_layout);
        viewPager = findViewById(R.id.leanback_viewpager);
        // Keeps one page on each side of the visible one alive.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);

        b0_2 pageAdapter = new b0_2(getSupportFragmentManager(), 1) {

            @Override
            public int getCount() {
                return HomeTab.values().length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return viewModel.getResourceProvider().getString(HomeTab.values()[position].getTitleRes());
            }

            @Override
            public Fragment getItem(int position) {
                return createFragment(HomeTab.values()[position], position == 0);
            }
        };

        viewPager.setAdapter(pageAdapter);
        final String titleAtPosition = viewModel.getResourceProvider().getString(HomeTab.values()[0].getTitleRes());
        viewModel.analytics.trackScreen(titleAtPosition, titleAtPosition);

        viewPager.c(new ViewPager.j_2() {
            @Override
            public void c(int position) {
                // Hides and clears the show background image and restores the top shadow, then
                // tracks the screen for the tab at the given position.
                ImageView menuBackgroundImageView = findViewById(R.id.showBackgroundImage);
                menuBackgroundImageView.setVisibility(View.GONE);
                menuBackgroundImageView.setImageDrawable(null);
                findViewById(R.id.section_fragment_top_shadow).setVisibility(View.VISIBLE);

                final String pageTitle = viewModel.getResourceProvider().getString(HomeTab.values()[position].getTitleRes());
                viewModel.analytics.trackScreen(pageTitle, pageTitle);
            }

            @Override
            public void a(int pos, float posOffset, int posOffsetPx) {
            }

            @Override
            public void b(int state) {
            }
        });

        // update the sign up, search and settings tabs
        disposables.add(viewModel.getAccountManager().observeEntitlements().startWith(new ArrayList<>()).map(MainActivity::allSections)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateTabs, Throwable::printStackTrace));

        // Posting defers the focus request until the tab layout has been attached and laid out.
        tabLayout.post(tabLayout::requestFocus);
    }

    /**
     * Ignores its input: every emission, including the initial empty one from startWith, maps to
     * the full tab list, so updateTabs runs once at once and re-checks visibility whenever
     * entitlements change.
     */
    private static List<HomeTab> allSections(List<?> sections) {
        return Arrays.asList(HomeTab.values());
    }

    private void unbindRadio() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so it
        // is called only while serviceBound; the flag is cleared either way.
        if (serviceBound) {
            unbindService(radioConnection);
        }
        serviceBound = false;
    }

    /**
     * Runs only in builds whose has_amazon_live_integration resource is true. A launch URI
     * containing amazon_live_channel/ is resolved to a show by its last path segment and opened
     * with openShow; lookup failures are only logged. EPG sync events are observed in either case
     * once past the flag check.
     */
    private void setupAmazonLive() {
        if (!getResources().getBoolean(R.bool.has_amazon_live_integration)) {
            return;
        }
        if (getIntent().getData() != null) {
            Uri data = getIntent().getData();
            if (data.toString().contains("amazon_live_channel/")) {
                disposables.add(viewModel.getShowForChannel(data.getLastPathSegment())
                        .subscribe(this::openShow, MainActivity::logDeeplinkError));
            }
        }

        viewModel.getEpgSyncEvent().observe(this, this::startEpgSync);
    }
}

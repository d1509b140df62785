/*
 * Hosts a swipeable pager of news collections, with tabs, a toolbar and an optional navigation
 * drawer, and loads its data from the app repository. onCreate injects dependencies, finds the
 * views and calls init, which pushes a first repository observable into the requestToFetch
 * subject; each observable pushed there is subscribed and its result goes to onAppLoaded or
 * onPublicationError on the main thread. A loaded App flows through _displayCollections into
 * displayCollections and setupTabs, which rebuild the adapter, page listeners and tab styling from
 * the app's menu items and bar styles. Retry and pull-to-refresh reuse the same subject, and
 * tabPosition is shared state kept in step by tab, drawer and saved-state handling.
 */
package com.sylavel.newskit.ui.collection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.material.navigation.NavigationView;
import com.news.screens.AppConfig;
import com.news.screens.analytics.models.ContainerInfo;
import com.news.screens.events.EventBus;
import com.news.screens.events.ScreenLoaded;
import com.news.screens.models.Image;
import com.news.screens.models.base.App;
import com.news.screens.models.base.MenuItem;
import com.news.screens.models.base.Theme;
import com.news.screens.models.base.VendorExtensions;
import com.news.screens.models.styles.BarStyle;
import com.news.screens.models.styles.TabTextStyle;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.ui.ApplicationHandler;
import com.news.screens.ui.OfflineMode;
import com.news.screens.ui.misc.BetterViewAnimator;
import com.news.screens.ui.misc.PermanentSnackbarLayout;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.misc.frameOwner.ActivityCallback;
import com.news.screens.ui.misc.frameOwner.FrameOwner;
import com.news.screens.ui.misc.tabs.TabLayoutStyleableText;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.Util;
import com.news.screens.util.color.ColorParserImpl;
import com.sylavel.newskit.R;
import com.sylavel.newskit.data.api.model.Collection;
import com.sylavel.newskit.data.screens.newskit.app.AppMetadata;
import com.sylavel.newskit.di.HasNewsKitComponent;
import com.sylavel.newskit.di.HasNewsKitTheaterComponent;
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent;
import com.sylavel.newskit.ui.rating.AppRating;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import timber.log.Timber;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity that handles the Collections tabs
 */
@Deprecated
@SuppressWarnings({"squid:MaximumInheritanceDepth", "squid:S1448", "squid:S00119"})
public class CollectionActivity extends AppCompatActivity
        implements
        HasNewsKitTheaterComponent,
        ApplicationHandler,
        CollectionPagerAdapter.CollectionListener,
        NavigationView.OnNavigationItemSelectedListener,
        FrameOwner {

  // Bundle key under which onSaveInstanceState stores tabPosition and onCreate reads it back.
  @NonNull
  private static final String CURRENT_COLLECTION = "current_collection";

  // Font file name put into every tab text style built by setTabTextStyle.
  @NonNull
  private static final String TAB_FONT_NAME = "FuturaPT-Bold.otf";

  @Inject
  @NonNull
  ImageLoader imageLoader;

  @Inject
  @NonNull
  EventBus eventBus;

  @Inject
  @NonNull
  ImageUriTransformer imageUriTransformer;

  @Inject
  @NonNull
  TextScaleCycler textScaleCycler;

  @Inject
  @NonNull
  SchedulersProvider schedulersProvider;

  @Inject
  @NonNull
  AppRepository appRepository;

  @Inject
  @NonNull
  AppConfig appConfig;

  @Inject
  @NonNull
  AppRating appRating;

  @Inject
  @NonNull
  OfflineMode offlineMode;

  // Never emits a value; it only completes, once a message banner has been found visible after an
  // error or update message. Because it is a ReplaySubject, subscribers that arrive later still
  // receive that completion.
  @NonNull
  private final ReplaySubject<Boolean> canDisplayMessageBanner = ReplaySubject.create();

  @Nullable
  private BetterViewAnimator animator;
  @Nullable
  private CollectionPagerAdapter adapter;

  @Nullable
  private PermanentSnackbarLayout messageBanner;

  @Nullable
  private ImageView tabBarImageBackground;

  @Nullable
  private View tabBarColorBackground;

  @Nullable
  private DrawerLayout drawerLayout;

  @Nullable
  private ActionBarDrawerToggle actionBarDrawerToggle;

  @Nullable
  private ViewGroup content;

  @Nullable
  private NavigationView navigationView;

  @Nullable
  private Toolbar toolbar;

  @Nullable
  private ViewPager viewPager;

  @Nullable
  private SwipeRefreshLayout swipeRefresh;

  // Index of the selected collection; set from saved state or the intent in onCreate, updated by
  // onTabSelected, and used to pick the initial tab and drawer item.
  private int tabPosition;

  // Kept so setupTabs can remove the previous tab listener before adding a new one, leaving one
  // tab listener on the pager.
  @Nullable
  private CollectionTabOnPageChangeListener tabListener;

  // Kept for the same reason as tabListener: displayCollections removes the old page listener
  // before adding the new one.
  @Nullable
  private ViewPager.OnPageChangeListener pageListener;

  // Holds every repository subscription and the subject subscription; all are disposed in
  // onDestroy.
  @NonNull
  private final CompositeDisposable disposable = new CompositeDisposable();
  // Vendor extensions of loaded collections, keyed by pager position; positions whose collection
  // had none have no entry.
  @NonNull
  private final SparseArray<VendorExtensions> vendorExtensions = new SparseArray<>();

  // The forceFetch observable built in init, reused by the retry action shown after a load error.
  @Nullable
  private Observable<App<?>> network;
  // Each observable pushed here is subscribed by observeNetwork, so the initial load, retries and
  // pull-to-refresh share one result path.
  @Nullable
  private PublishSubject<Observable<App<?>>> requestToFetch;

  // The most recently loaded App; null until the first successful load, and collections() returns
  // an empty list while it is null.
  @Nullable
  private App<?> app;

  @NonNull
  private NewsKitTheaterSubcomponent theaterSubcomponent;

  // Passed to every adapter; only assigned here, so it stays USER.
  @NonNull
  private ContainerInfo.SourceInitiation sourceInitiation = ContainerInfo.SourceInitiation.USER;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The subcomponent is built and injected before setContentView, since the injected appConfig,
    // offlineMode and repository are used further down in this method.
    super.onCreate(savedInstanceState);

    theaterSubcomponent = ((NewsKitTheaterSubcomponent.Builder)
            ((HasNewsKitComponent) getApplicationContext()).getNewsKitComponent().theaterSubcomponentBuilder()
                    .activity(this))
            .build();
    theaterSubcomponent.inject(this);

    setContentView(layoutId());

    Util.filterTouchesWhenObscured(this);

    messageBanner = (PermanentSnackbarLayout) findViewById(R.id.stickybanner);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setNavigationIcon(null);

    animator = findViewById(R.id.animator);
    content = animator.findViewById(R.id.content);
    this.tabBarColorBackground = findViewById(R.id.collection_tab_bg);
    this.tabBarImageBackground = findViewById(R.id.collection_tab_img_bg);
    // Saved state gives the starting tab; an intent extra "navigation_position" overrides it. For
    // example, saved 2 and extra 4 gives 4, while saved 2 and no extra keeps 2.
    tabPosition = savedInstanceState != null ?
            savedInstanceState.getInt(CURRENT_COLLECTION, 0) :
            0;
    tabPosition = getIntent().getIntExtra(
            "navigation_position", tabPosition);

    navigationView = findViewById(R.id.navigation_view);
    drawerLayout = findViewById(R.id.drawer_layout);

    // The drawer can only be swiped open when the config enables it; otherwise it is locked
    // closed.
    if (appConfig.isNavigationDrawerEnabled()) {
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    } else {
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    setSupportActionBar(toolbar);
    // The title is cleared so the toolbar shows no text label.
    Optional.ofNullable(getSupportActionBar()).ifPresent(actionBar -> actionBar.setTitle(null));

    // The progress bar stays visible until onAppLoaded or an error replaces it.
    showLoadingIndicator(animator);
    actionBarDrawerToggle = new ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            R.string.drawer_open,
            R.string.drawer_close
    );
    // The toggle listens to the drawer so its toolbar icon follows open and close, and syncState
    // matches the icon to the drawer's current state.
    drawerLayout.addDrawerListener(actionBarDrawerToggle);
    actionBarDrawerToggle.syncState();

    // init runs after the views are found because its results, delivered on the main thread,
    // switch the animator and fill the content view.
    init();

    // Runs after init has started loading; it receives this activity.
    appRating.checkForShowingAppRating(this);
  }

  // Moves the pager to the menu item whose id equals nodeIdentifier and returns whether one was
  // found. The search is linear over collections(); for ids [a, b, c], "b" selects page 1. It
  // returns false on a null id, a missing pager or no loaded app.
  public boolean navigateTo(@Nullable String nodeIdentifier) {
    if (nodeIdentifier == null) {
      Timber.w("navigateTo called with a null collectionId, returning false.");
      return false;
    } else if (viewPager == null) {
      Timber.w("navigateTo called with a null viewPager, returning false.");

      return false;
    }

    boolean validNodeIdentifier = false;
    for (int i = 0; i < collections().size(); i++) {
      if (nodeIdentifier.equals(collections().get(i).getId())) {
        validNodeIdentifier = true;
        viewPager.setCurrentItem(i);
        break;
      }
    }

    return validNodeIdentifier;
  }

  protected int layoutId() {
    return R.layout.activity_collection;
  }

  private void init() {
    // The repository is injected in onCreate, so a null here means injection did not supply it.
    if (appRepository == null) {
      throw new IllegalStateException("init called with a null appRepository");
    }

    // network is only stored here, for retries; the first load uses the observable from the
    // repository's get call.
    requestToFetch = PublishSubject.create();
    network = appRepository
            .forceFetch(appConfig.getApplicationId(), Collections.emptyMap())
            .subscribeOn(schedulersProvider.highPriorityScheduler());

    Observable<App<?>> cached = appRepository
            .get(appConfig.getApplicationId(), Collections.emptyMap())
            .subscribeOn(schedulersProvider.highPriorityScheduler());

    // The subject is subscribed before onNext: a PublishSubject does not replay, so pushing first
    // would drop the initial observable.
    disposable.add(requestToFetch.subscribe(this::observeNetwork));
    requestToFetch.onNext(cached);
  }

  // Handles a load error: stops any pull-to-refresh animation and drops the refresh layout, so the
  // next success is not taken for a pull-to-refresh. It then lets offlineMode show a message or
  // error, with a retry action that reloads through network.
  private void onPublicationError(Throwable throwable) throws Exception {
    Timber.e(throwable, "Error on publication");
    Util.clearRefreshAnimation(swipeRefresh);
    swipeRefresh = null;
    BetterViewAnimator viewAnimator = animator;
    if (viewAnimator != null) {
      offlineMode.showOfflineBrowsingMsgOrError(
              messageBanner,
              viewAnimator,
              throwable,
              "CollectionActivity",
              (view) -> retryLoading(viewAnimator, view));
    }
    // A visible banner here means the error message is showing, which completes
    // canDisplayMessageBanner.
    if (messageBanner != null && messageBanner.getVisibility() == View.VISIBLE) {
      canDisplayMessageBanner.onComplete();
    }
  }

  // Called by the tab listener when a tab is selected; it records the tab and checks the matching
  // drawer item, skipping the drawer when the position is past its item count.
  private void onTabSelected(Integer position) throws Exception {
    tabPosition = position;
    if (navigationView != null &&
            navigationView.getMenu().size() > position) {
      clearNavigationViewItems();
      navigationView.getMenu().getItem(position).setChecked(true);
    }
  }

  // Shows the progress bar again and resubscribes to the stored forceFetch observable through
  // requestToFetch; does nothing if init has not run.
  private void retryLoading(@NonNull BetterViewAnimator animator, View view) {
    showLoadingIndicator(animator);
    Observable<App<?>> n = network;
    if (n != null && requestToFetch != null) {
      requestToFetch.onNext(n);
    }
  }

  private void showLoadingIndicator(@NonNull BetterViewAnimator animator) {
    animator.setDisplayedChildId(R.id.progress_bar);
  }

  // Receives each loaded App on the main thread. A non-null swipeRefresh means refreshApplication
  // started this load, so pages are fully reloaded; otherwise offlineMode decides whether to
  // display now or queue the update behind a snackbar.
  private void onAppLoaded(App app) throws Exception {
    if (messageBanner != null) {
      messageBanner.setVisibility(View.GONE);
    }
    this.app = app;

    if (swipeRefresh != null) {
      swipeRefresh = null;
      // From "Pull to refresh" action perform full reload.
      _displayCollections(true);
    } else {
      displayUpdateMessage();
    }
  }

  // Each pushed observable gets its own subscription in disposable. observeOn with delayError true
  // lets items already emitted reach onAppLoaded before an error reaches onPublicationError.
  private void observeNetwork(Observable<App<?>> app) throws Exception {
    disposable.add(app.observeOn(AndroidSchedulers.mainThread(), true).subscribe(this::onAppLoaded, this::onPublicationError));
  }

  @CallSuper
  public void displayUpdateMessage() {
    // Passes _displayCollections as the update action; handleUpdateMessage calls it with false, so
    // this path never forces a full reload.
    handleUpdateMessage(this::_displayCollections);
  }

  // Does nothing without a banner or animator. Otherwise offlineMode either runs the update at
  // once or queues it with a "New articles are available" snackbar; an exception from the update
  // is logged, not rethrown.
  protected void handleUpdateMessage(@NonNull Consumer<Boolean> onUpdate) {
    if (messageBanner == null) {
      Timber.w("handleUpdateMessage called with a null messageBanner, skipping.");
      return;
    }
    BetterViewAnimator animator = this.animator;
    if (animator == null) {
      Timber.w("handleUpdateMessage called with a null animator, skipping.");
      return;
    }
    offlineMode.performActionIfContentViewNotPresentElseQueueWithSnackbar(
            messageBanner,
            animator,
            "New articles are available",
            () -> {
              try {
                onUpdate.accept(false);
              } catch (Exception e) {
                Timber.e(e);
              }
            });

    // A visible banner means the snackbar is showing, so canDisplayMessageBanner completes.
    if (messageBanner.getVisibility() == View.VISIBLE) {
      canDisplayMessageBanner.onComplete();
    }
  }

  // Swaps the progress bar for the content, adds the pager on the first call only, fills the
  // drawer when enabled and then rebuilds the pages. fullReload is true only after a
  // pull-to-refresh.
  private void _displayCollections(boolean fullReload) {
    BetterViewAnimator betterViewAnimator = animator;
    if (betterViewAnimator != null) {
      betterViewAnimator.setDisplayedChildId(R.id.content);
    }

    ViewGroup contentVG = content;
    // The pager's id is the marker: once a child with collection_pager exists, later calls reuse
    // it instead of adding a second pager.
    if (contentVG != null && contentVG.findViewById(R.id.collection_pager) == null) {
      View contentView = createCollectionContentView();
      contentView.setId(R.id.collection_pager);
      content.addView(contentView);
    }

    // The drawer menu is rebuilt from the current app on every display, and it also moves the
    // pager to tabPosition.
    if (appConfig.isNavigationDrawerEnabled()) {
      NavigationView navView = navigationView;
      if (navView != null) {
        App<?> currentApp = app;
        if (currentApp != null) {
          setupNavigationView(
                  navView,
                  currentApp,
                  tabPosition);
        }
      }
    }

    App<?> currentApp = app;
    if (currentApp != null) {
      displayCollections(
              currentApp,
              tabPosition,
              fullReload);
    } else {
      Timber.w("_displayCollections called with a null app, skipping.");
    }
  }

  @NonNull
  private View createCollectionContentView() {
    // Stores the pager in the field as a side effect, so later code can reach it through
    // viewPager.
    viewPager = getViewPager();
    return viewPager;
  }

  // Applies a bar style for a collection: updates the toolbar logo and sets window colors, falling
  // back to the config defaults for a missing or unparsable primary or dark color. Skipped when
  // setupTabs has not yet created the tab listener.
  public void applyBarStyle(@NonNull BarStyle barStyle, @NonNull String collectionId) {
    final CollectionTabOnPageChangeListener tabListener = this.tabListener;
    if (tabListener == null) {
      Timber.w("applyBarStyle called with a null tabListener, skipping.");
      return;
    }

    tabListener.updateToolbarLogo(barStyle, collectionId);
    Integer primaryColor = intColorFromString(barStyle.getPrimaryColor())
            .orElse(appConfig.getDefaultPrimaryColor());
    Integer primaryColorDark = intColorFromString(barStyle.getPrimaryColorDark())
            .orElse(appConfig.getDefaultPrimaryDarkColor());
    tabListener.setWindowColor(primaryColor, primaryColorDark);
  }

  /**
   * Method to display collections
   *
   * @param app {@link App }
   * @param tabPosition Collection tab position
   */
  protected void displayCollections(@NonNull App<?> app, int tabPosition, boolean fullReload) {
    // Only AppMetadata supplies the home theater layout; any other metadata type, or none, leaves
    // the pages unchanged.
    AppMetadata metadata = null;
    if (app.getMetadata() instanceof AppMetadata) {
      metadata = (AppMetadata) app.getMetadata();
    }

    if (metadata == null) {
      Timber.w("displayCollections called with a null metadata. Skipping.");
      return;
    }

    // A new adapter replaces the old one on every call; the lifecycle callbacks in onResume,
    // onPause and onDestroy go to the latest one.
    adapter = getCollectionAdapter(
            this,
            app.getMenuItems(),
            fullReload,
            sourceInitiation,
            this,
            metadata.getHomeTheater());
    ViewPager viewPager = this.viewPager;
    if (viewPager != null) {
      viewPager.setAdapter(adapter);
      // The previous listener is removed first so repeated loads do not stack listeners and send
      // duplicate screen events.
      if (pageListener != null) {
        viewPager.removeOnPageChangeListener(pageListener);
      }
      viewPager.addOnPageChangeListener(pageListener = new ViewPager.SimpleOnPageChangeListener() {

        // Page swipes send their screen event with direction 1, while onCollectionLoaded uses 0
        // for a page that just finished loading.
        private void sendPageLoadedEvent(ContainerInfo containerInfo) {
          CollectionActivity.this.sendScreenEvent(containerInfo, 1);
        }

        @Override
        public void onPageSelected(int newPosition) {
          injectFrames();

          // No event is sent when the selected page's view is not yet attached.
          getCollectionViewByPosition(newPosition)
                  .map(CollectionView::getContainerInfo)
                  .executeIfPresent(this::sendPageLoadedEvent);

          CollectionActivity.this.onPageSelected(newPosition);
        }
      });
      // Tabs are set up after the adapter so setupWithViewPager sees the new pages.
      setupTabs(viewPager, tabPosition);
    } else {
      Timber.w("displayCollections called with a null viewPager, skipping.");
    }
  }

  /**
   * Override to add a new collectionScreen layout
   *
   * @return new instance of {@link ViewPager}.
   */
  @NonNull
  protected ViewPager getViewPager() {
    // A plain ViewPager built in code; subclasses may return another instance, which
    // createCollectionContentView then tags with the pager id.
    return new ViewPager(this);
  }

  // Hook called after frames are injected and the screen event sent for a selected page; here it
  // only logs.
  protected void onPageSelected(int position) {
    Timber.d("Page selected %d", position);
  }

  /**
   * Default implementation of the {@link CollectionPagerAdapter }
   * override it to provide custom implementation of the {@link CollectionPagerAdapter }.
   *
   * @param activity instance of {@link CollectionActivity }
   * @param menuItems list of {@link MenuItem }
   * @return instance of {@link CollectionPagerAdapter }
   */
  @NonNull
  protected CollectionPagerAdapter getCollectionAdapter(@NonNull CollectionActivity activity,
                                                        @NonNull List<MenuItem> menuItems,
                                                        boolean fullReload,
                                                        @NonNull ContainerInfo.SourceInitiation sourceInitiation,
                                                        @Nullable CollectionPagerAdapter.CollectionListener collectionListener,
                                                        @Nullable String homeLayout) {
    // The source initiation is set after construction rather than passed to the constructor.
    CollectionPagerAdapter adapter = new CollectionPagerAdapter(activity,
            menuItems,
            fullReload,
            collectionListener,
            homeLayout);
    adapter.setSourceInitiation(sourceInitiation);
    return adapter;
  }

  /**
   * Default implementation of the {@link CollectionTabOnPageChangeListener }
   * override it to provide custom implementation of the {@link CollectionTabOnPageChangeListener }.
   *
   * @param backgroundColors color of tab bar backgorund for each collection
   * @param textBackgroundColors color of tab text background for each collection
   * @param windowColors color of window for each collection
   * @param backgroundImage background image for each collection
   * @param barStyles list of {@link BarStyle}
   * @param names name of collection
   * @return custom implementation of the {@link CollectionTabOnPageChangeListener }
   */
  @NonNull
  protected CollectionTabOnPageChangeListener getCollectionTabOnPageChangeListener(
          @NonNull int[] backgroundColors,
          @NonNull int[] textBackgroundColors,
          @NonNull int[] windowColors,
          @NonNull String[] backgroundImage,
          @NonNull BarStyle[] barStyles,
          @NonNull String[] names,
          @NonNull App<?> app) {
    // Each required view is checked and a missing one throws IllegalStateException, so this must
    // only run after onCreate has found the views and the pager has been created.
    Toolbar toolbar = this.toolbar;
    if (toolbar == null) {
      throw new IllegalStateException("getCollectionTabOnPageChangeListener called with a null toolbar");
    }

    View tabBarColorBackground = this.tabBarColorBackground;
    if (tabBarColorBackground == null) {
      throw new IllegalStateException("getCollectionTabOnPageChangeListener called with a null tabBarColorBackground");
    }

    ImageView tabBarImageBackground = this.tabBarImageBackground;
    if (tabBarImageBackground == null) {
      throw new IllegalStateException("getCollectionTabOnPageChangeListener called with a null tabBarImageBackground");
    }

    ViewPager viewPager = this.viewPager;
    if (viewPager == null) {
      throw new IllegalStateException("getCollectionTabOnPageChangeListener called with a null viewPager");
    }

    // The logo comes from defaultLogo, empty in this class; the tab layout comes from
    // getTabLayoutStyleableText, so overriding either changes the listener.
    return new CollectionTabOnPageChangeListener(this,
            toolbar,
            tabBarColorBackground,
            tabBarImageBackground,
            getTabLayoutStyleableText(),
            viewPager,
            backgroundColors,
            textBackgroundColors,
            windowColors,
            backgroundImage,
            barStyles,
            names,
            defaultLogo(app),
            imageLoader);
  }

  @NonNull
  protected Optional<String> defaultLogo(@Nullable App<?> app) {
    return Optional.empty();
  }

  // Called by the adapter when a page's collection loads. Vendor extensions are cached by
  // position; if the loaded page is the current one, frames are injected and its screen event is
  // sent, since no page-selected event will fire for it.
  @Override
  public void onCollectionLoaded(int position, @NonNull Collection collection) {
    final VendorExtensions vendorExtensions = collection.getVendorExtensions();
    if (vendorExtensions != null) {
      this.vendorExtensions.put(position, vendorExtensions);
    }

    final ViewPager viewPager = this.viewPager;
    if (viewPager != null && viewPager.getCurrentItem() == position) {
      injectFrames();
      CollectionView collectionView = getCollectionViewByPosition(position)
              .get();
      if (collectionView != null) {
        sendScreenEvent(collectionView.getContainerInfo(), 0);
      }
    }
  }

  // Posts a ScreenLoaded event carrying the container type; a null containerInfo sends nothing.
  protected void sendScreenEvent(@Nullable ContainerInfo containerInfo, int direction) {
    if (containerInfo != null) {
      eventBus.send(new ScreenLoaded(
              containerInfo.type,
              containerInfo,
              direction));
    }
  }

  @NonNull
  public List<MenuItem> collections() {
    final App<?> app = this.app;
    if (app == null) {
      return Collections.emptyList();
    }

    return app.getMenuItems();
  }

  @Override
  protected void onResume() {
    // Each lifecycle step is forwarded to the current adapter once one exists.
    super.onResume();
    if (adapter != null) {
      adapter.willAppear();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (adapter != null) {
      adapter.willDisappear();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (adapter != null) {
      adapter.willDestroy();
    }
    // Disposing after the adapter stops all repository and subject subscriptions, so no results
    // reach the activity after it is destroyed.
    disposable.dispose();
  }

  @SuppressLint("RestrictedApi")
  @Override
  public void startActivityForResult(@NonNull Intent intent,
                                     int requestCode,
                                     @Nullable Bundle options,
                                     @Nullable ActivityCallback callback) {
    // The callback argument is not passed on; the request goes through the platform three-argument
    // call.
    super.startActivityForResult(intent, requestCode, options);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull android.view.MenuItem item) {
    // The text_scale toolbar action cycles the text scale and consumes the click; other items go
    // to the default handling.
    if (item.getItemId() == R.id.text_scale) {
      textScaleCycler.call();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onSaveInstanceState(@NonNull Bundle outState) {
    // Saved before super so the position is in the bundle that onCreate will read.
    outState.putInt(CURRENT_COLLECTION, tabPosition);
    super.onSaveInstanceState(outState);
  }

  @Override
  public boolean onCreateOptionsMenu(@NonNull Menu menu) {
    getMenuInflater().inflate(R.menu.collection_menu, menu);
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(@NonNull Menu menu) {
    super.onCreateOptionsMenu(menu);
    if (toolbar != null) {
      // Action menu views in the toolbar get a transparent background so the toolbar color shows
      // through.
      for (int i = 0; i < toolbar.getChildCount(); i++) {
        View view = toolbar.getChildAt(i);

        if (view instanceof ActionMenuView) {
          view.setBackgroundResource(android.R.color.transparent);
        }
      }
    }
    return true;
  }

  @Override
  public void refreshApplication(@NonNull SwipeRefreshLayout swipeRefresh) {
    PublishSubject<Observable<App<?>>> requestToFetch = this.requestToFetch;
    if (requestToFetch != null) {
      requestToFetch.onNext(
              appRepository
                      .forceFetch(appConfig.getApplicationId(), Collections.emptyMap())
                      .subscribeOn(schedulersProvider.highPriorityScheduler()));
    }

    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  protected TabTextStyle setTabTextStyle() {
    TabTextStyle tabTextStyle = new TabTextStyle();
    tabTextStyle.setFontName(TAB_FONT_NAME);
    tabTextStyle.setFontSize(Util.fontSizeDimensionIndependent(this,
            R.dimen.collection_tab_font_size));
    tabTextStyle.setColor(Util.integerColorTransform(ContextCompat.getColor(this,
            R.color.collection_tab_text_color_normal)));
    tabTextStyle.setSelectedColor(Util.integerColorTransform(ContextCompat.getColor(this,
            R.color.collection_tab_text_color_selected)));
    return tabTextStyle;
  }

  /**
   * Try to parse a color string.
   *
   * @param colorString the color string.
   * @return an {@link Optional} for the color integer
   */
  @NonNull
  Optional<Integer> intColorFromString(@Nullable String colorString) {
    // A null string and a string the parser rejects both give empty; a parse failure is also
    // logged, so callers fall back to defaults.
    if (colorString == null) {
      return Optional.empty();
    }

    try {
      return Optional.of(ColorParserImpl.INSTANCE.parse(colorString));
    } catch (Exception e) {
      Timber.e(e, "Error parsing color: %s", colorString);
      return Optional.empty();
    }
  }

  /**
   * Override to provide custom Tab layout, custom class need to extends {@link TabLayoutStyleableText}.
   *
   * @return instance of {@link TabLayoutStyleableText}
   */
  @NonNull
  protected TabLayoutStyleableText getTabLayoutStyleableText() {
    // Looks up the tab layout by id each time instead of caching it.
    return (TabLayoutStyleableText) findViewById(R.id.collection_tab_layout);
  }

  // Binds the tabs to the pager, then builds per-tab style arrays from each menu item's bar style
  // and installs a new tab listener starting at tabPosition. The colored tab background is hidden
  // when the drawer is enabled.
  private void setupTabs(@NonNull ViewPager viewPager, int tabPosition) {
    TabLayoutStyleableText tabLayoutStyleableText = getTabLayoutStyleableText();
    tabLayoutStyleableText.setupWithViewPager(viewPager);
    if (appConfig.isNavigationDrawerEnabled() && tabBarColorBackground != null) {
      tabBarColorBackground.setVisibility(View.GONE);
    }
    App<?> app = this.app;
    if (app != null) {
      List<MenuItem> collectionList = app.getMenuItems();
      tabLayoutStyleableText.setupWithTitles(
              Stream.of(collectionList)
                      .map(MenuItem::getName)
                      .toList()
      );

      // Every array gets one slot more than there are menu items; the loop fills only the first
      // size slots, so with 3 items index 3 stays 0 or null.
      int[] topTabWindowsColor = new int[collectionList.size() + 1];
      int[] topTabBarColors = new int[collectionList.size() + 1];
      int[] topTabTextBackGroundColors = new int[collectionList.size() + 1];
      String[] topTabBackgroundImages = new String[collectionList.size() + 1];
      BarStyle[] barStyles = new BarStyle[collectionList.size() + 1];
      String[] names = new String[collectionList.size() + 1];
      for (int i = 0; i < collectionList.size(); i++) {
        MenuItem menuItem = collectionList.get(i);
        // An item without its own bar style falls back to the default bar style; with neither, the
        // colors fall back to the config defaults and the style and image slots stay null.
        Optional<BarStyle> barStyle = getBarStyle(this.app, menuItem.getId());
        names[i] = Optional.ofNullable(menuItem.getName()).orElse("");
        barStyles[i] = barStyle.orElse(null);
        // Each found bar style is given the tab text style from setTabTextStyle, so the built-in
        // tab font and colors apply to every styled tab.
        if (barStyles[i] != null) {
          barStyles[i].setTabTextStyle(setTabTextStyle());
        }
        topTabBarColors[i] = (Integer) barStyle.map(BarStyle::getPrimaryColorDark)
                .flatMap(this::intColorFromString)
                .orElse(appConfig.getDefaultPrimaryDarkColor());
        topTabWindowsColor[i] = (Integer) barStyle.map(BarStyle::getAccentColor)
                .flatMap(this::intColorFromString)
                .orElse(appConfig.getDefaultAccentColor());
        topTabTextBackGroundColors[i] = (Integer) barStyle.map(BarStyle::getPrimaryColor)
                .flatMap(this::intColorFromString)
                .orElse(appConfig.getDefaultPrimaryColor());
        topTabBackgroundImages[i] = barStyle.map(BarStyle::getBackgroundImage)
                .map(Image::getUrl)
                .orElse(null);
      }
      // The old tab listener is removed before the new one is added, so rebuilding tabs does not
      // leave two listeners acting on each swipe.
      if (tabListener != null) {
        viewPager.removeOnPageChangeListener(tabListener);
      }
      viewPager.addOnPageChangeListener(
              tabListener = getCollectionTabOnPageChangeListener(topTabBarColors,
                      topTabWindowsColor,
                      topTabTextBackGroundColors,
                      topTabBackgroundImages,
                      barStyles,
                      names,
                      app));
      CollectionTabOnPageChangeListener collectionTabOnPageChangeListener = this.tabListener;
      // The initial page is set before the callback is registered, so onTabSelected only hears
      // later selections.
      collectionTabOnPageChangeListener.setInitialPage(tabPosition);
      collectionTabOnPageChangeListener.addOnPageSelectedCallback(this::onTabSelected);
    }
  }

  /**
   * Close the drawer if there is one.
   */
  protected void closeDrawer() {
    // Closes the drawer at the start edge; does nothing when there is no drawer layout.
    if (drawerLayout != null) {
      drawerLayout.closeDrawer(Gravity.START);
    }
  }

  public void clearNavigationViewItems() {
    if (navigationView == null) {
      Timber.w("clearNavigationViewItems called with a null navigationView, skipping.");
      return;
    }
    // Unchecks every drawer item so that only the one checked next stays checked.
    for (int i = 0; i < (navigationView.getMenu().size()); i++) {
      navigationView.getMenu().getItem(i).setChecked(false);
    }
  }

  // Rebuilds the drawer menu from the menu items, using each item's list index as its id, then
  // checks and navigates to tabPosition. Both getItem and get expect tabPosition to be a valid
  // index into the menu items.
  protected void setupNavigationView(@NonNull NavigationView navigationView,
                                     @NonNull App<?> app,
                                     int tabPosition) {
    navigationView.setNavigationItemSelectedListener(this);
    // Clearing first keeps repeated loads from appending duplicate entries.
    navigationView.getMenu().clear();
    List<MenuItem> collectionList = app.getMenuItems();
    for (int i = 0; i < collectionList.size(); i++) {
      navigationView.getMenu().add(0, i, 0, collectionList.get(i).getName());
    }

    navigationView.getMenu().getItem(tabPosition).setChecked(true);
    MenuItem selectedMenuItem = collectionList.get(tabPosition);
    if (selectedMenuItem != null) {
      navigateTo(selectedMenuItem.getId());
    }
  }

  @Override
  public boolean onNavigationItemSelected(@NonNull android.view.MenuItem menuItem) {
    clearNavigationViewItems();
    if (viewPager != null) {
      // The item id is the index given in setupNavigationView, so the third entry, id 2, selects
      // pager page 2.
      viewPager.setCurrentItem(menuItem.getItemId());
    }
    closeDrawer();
    menuItem.setChecked(true);
    return true;
  }

  @NonNull
  @Override
  public Observable<Boolean> canDisplayMessageBanner() {
    // Returns the replay subject itself, so callers see the completion described at its field.
    return canDisplayMessageBanner;
  }

  @Nullable
  public DrawerLayout getDrawerLayout() {
    return drawerLayout;
  }

  @Nullable
  public NavigationView getNavigationView() {
    return navigationView;
  }

  @Nullable
  public VendorExtensions getVendorExtensions() {
    // Returns the cached extensions for the current page, or null when there is no pager or that
    // page's collection had none or has not loaded.
    final ViewPager viewPager = this.viewPager;
    if (viewPager == null) {
      return null;
    }

    return vendorExtensions.get(viewPager.getCurrentItem());
  }

  /**
   * Enable or disable the drawer and its indicator.
   *
   * @param enabled enable or disable drawer
   */
  public void setDrawerEnabled(boolean enabled) {
    // Locking closed, as in onCreate, keeps the drawer from being swiped open; the toggle
    // indicator is switched separately so the toolbar icon matches.
    if (drawerLayout != null) {
      if (enabled) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
      } else {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
      }
    } else {
      Timber.w(
              "setDrawerEnabled called with a null drawerLayout, skipping setDrawerLockMode."
      );
    }

    if (actionBarDrawerToggle != null) {
      actionBarDrawerToggle.setDrawerIndicatorEnabled(enabled);
    } else {
      Timber.w(
              "setDrawerEnabled called with a null actionBarDrawerToggle, skipping setDrawerIndicatorEnabled."
      );
    }
  }

  @NonNull
  protected Optional<CollectionView> getCollectionViewByPosition(int position) {
    // Finds the page whose view tag equals the position as an Integer; empty when no such view is
    // attached or there is no pager.
    ViewPager viewPager = this.viewPager;
    if (viewPager != null) {
      return Optional.ofNullable((CollectionView) viewPager.findViewWithTag(position));
    } else {
      return Optional.empty();
    }
  }

  @NonNull
  public Optional<BarStyle> getBarStyle(@Nullable String collectionId) {
    return getBarStyle(app, collectionId);
  }

  @NonNull
  private Optional<BarStyle> getBarStyle(@Nullable App<?> app, @Nullable String collectionId) {
    if (app == null) {
      return Optional.empty();
    } else {
      return Optional.ofNullable(app.getTheme())
              .map(Theme::getBarStyles)
              .flatMap(barStyles -> {
                Optional<BarStyle> optionalBarStyle = Optional.ofNullable(collectionId)
                        .flatMap(cid -> Stream.of(barStyles)
                                .filter(bs -> cid.equals(bs.getCollectionKey()))
                                .findFirst());

                Optional<BarStyle> defaultBarStyle = Stream.of(barStyles)
                        .filter(BarStyle::isDefault)
                        .findFirst();
                return !optionalBarStyle.isPresent() ? defaultBarStyle : optionalBarStyle;
              });
    }
  }

  @NonNull
  public Optional<Collection> getCurrentCollection() {
    // Finds the current page's view by the same tag lookup and returns its collection, empty when
    // the view or the pager is missing.
    ViewPager viewPager = this.viewPager;

    if (viewPager != null) {
      return Optional.ofNullable((CollectionView) viewPager.findViewWithTag(viewPager.getCurrentItem()))
              .map(CollectionView::collection);
    } else {
      return Optional.empty();
    }
  }

  // Injects frames into the current page only when the config enables injection on swipe and that
  // page's view is attached.
  private void injectFrames() {
    if (appConfig.injectFramesOnSwipe()) {
      final ViewPager viewPager = this.viewPager;
      if (viewPager != null) {
        final CollectionView currentCollectionView = (CollectionView) viewPager.findViewWithTag(
                viewPager.getCurrentItem());
        if (currentCollectionView != null) {
          currentCollectionView.injectFrames();
        }
      }
    }
  }

  @NonNull
  @Override
  public NewsKitTheaterSubcomponent getTheaterSubcomponent() {
    // The subcomponent built and injected in onCreate.
    return theaterSubcomponent;
  }
}

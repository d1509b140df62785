/*
 * Pre-fetches an app's content into the repositories and the image loader so it can be read
 * without a network. Refreshes start from a periodic timer set up in the constructor, or from
 * network events after startPrefetch, and pass through checkAndPrefetch or
 * checkAndPrefetchManifest. Those run only when shouldRefresh finds a connection, no sync in
 * progress and an elapsed period since the time stored under LAST_SYNC. Each prefetch method
 * builds one RxJava chain held in the shared CompositeDisposable; the publication and theater
 * chains hand each loaded object to a protected *Loaded hook that prefetches its images.
 * Completion handlers write LAST_SYNC and clear the volatile syncing flag, which error handlers
 * also clear.
 */
package com.sylavel.newskit.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.news.screens.AppConfig;
import com.news.screens.frames.ImagesOwner;
import com.news.screens.frames.ScreenOwner;
import com.news.screens.models.Image;
import com.news.screens.models.base.App;
import com.news.screens.models.base.ContainerParams;
import com.news.screens.models.base.FrameParams;
import com.news.screens.models.base.MenuItem;
import com.news.screens.models.base.Screen;
import com.news.screens.models.base.Theater;
import com.news.screens.models.base.Theme;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.NetworkReceiver;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.offline.NetworkData;
import com.news.screens.repository.offline.OfflineManager;
import com.news.screens.repository.persistence.PersistenceManager;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.tools.ImageLoader;
import com.sylavel.newskit.data.api.model.Article;
import com.sylavel.newskit.data.api.model.Collection;
import com.sylavel.newskit.data.api.model.Edition;
import com.sylavel.newskit.data.api.model.Manifest;
import com.sylavel.newskit.data.api.model.ManifestItem;
import com.sylavel.newskit.data.api.model.PublicationEdition;
import com.sylavel.newskit.data.repository.repositories.ArticleRepository;
import com.sylavel.newskit.data.repository.repositories.CollectionRepository;
import com.sylavel.newskit.data.repository.repositories.EditionRepository;
import com.sylavel.newskit.data.repository.repositories.ManifestRepository;
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata;
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen;
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen;
import com.sylavel.newskit.data.screens.newskit.theater.BaseArticleTheater;
import com.sylavel.newskit.data.screens.newskit.theater.BaseCollectionTheater;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;

/*
 * This class handles pre-fetching data for NewsKit applications so that it is available offline:
 * the application, its collections and articles, and the content listed in the manifest.
 */
public class NKOfflineManager implements OfflineManager {

    public static final boolean RECACHE_ARTICLES_ALWAYS = true;

    /**
     * Holds every subscription this class starts: the refresh timer, the network-event listener
     * and each prefetch chain; close acts on it, and subclasses reach it through getDisposable.
     */
    @NonNull
    private final CompositeDisposable disposable = new CompositeDisposable();

    @NonNull
    private final NetworkReceiver networkReceiver;

    @NonNull
    private AppRepository appRepository;

    @NonNull
    private ManifestRepository manifestRepository;

    @NonNull
    private EditionRepository editionRepository;

    @NonNull
    private CollectionRepository collectionRepository;

    @NonNull
    private ArticleRepository articleRepository;

    @NonNull
    private TheaterRepository theaterRepository;

    /**
     * Manifest from the latest prefetchManifest run, written by storeManifest before any later
     * stage runs; each emitManifestFor* method re-emits this field instead of its argument, so
     * every stage after the first depends on it being set.
     */
    @Nullable
    private Manifest manifest;

    @NonNull
    private final PersistenceManager cacheManager;

    @NonNull
    private final AppConfig config;

    @NonNull
    private final Scheduler lowPriorityScheduler;

    @NonNull
    private final Context context;

    /**
     * Marked nullable, so every read and write of LAST_SYNC checks it first; without it,
     * refreshIntervalHasPassed treats the last sync as time 0.
     */
    @Nullable
    private SharedPreferences preferences;

    @NonNull
    private RequestParamsBuilder requestParamsBuilder;

    /**
     * True from the moment checkAndPrefetch or checkAndPrefetchManifest starts a chain until a
     * completion or error handler resets it; volatile because those handlers run on scheduler
     * threads while the checks run on the caller's thread. prefetch and prefetchTheater called
     * directly do not set it.
     */
    private volatile boolean syncing = false;

    /**
     * SharedPreferences key for the wall-clock time in milliseconds of the last completed sync,
     * written by the completion handlers and read by refreshIntervalHasPassed.
     */
    private static final String LAST_SYNC = "data.last.sync";

    @NonNull
    private final ImageLoader imageLoader;

    @NonNull
    private final Cache cache;

    @NonNull
    public static final String HTTP_CACHE = "nc-http-cache";

    /**
     * Resolves path under the external cache directory when one is available and otherwise under
     * the internal one; for example, with HTTP_CACHE as path the result is the nc-http-cache
     * folder inside the external cache directory.
     */
    @NonNull
    public static File getCacheDir(@NonNull Context context, @NonNull String path) {
        File dir;

        if (context.getExternalCacheDir() != null) {
            dir = new File(context.getExternalCacheDir(), path);

        } else {
            dir = new File(context.getCacheDir(), path);
        }

        // mkdirs returns false when the folder already exists, so only the combination with
        // isDirectory signals a failure; the File is returned even then.
        if (!dir.mkdirs() && !dir.isDirectory()) {
            f.a.a.j("Failed to create the folder %s", dir);
        }

        return dir;
    }

    /**
     * Stores the collaborators and takes the low-priority scheduler once from the provider. When
     * offline prefetching is configured, an interval timer starts whose first tick comes after one
     * refresh period and then every period, e.g. every 30 minutes for a setting of 30. Each tick
     * runs prefetchOnNetworkChange and so goes through checkAndPrefetch, meaning a tick does
     * nothing while a sync runs or before the period since LAST_SYNC has passed.
     */
    public NKOfflineManager(@NonNull Context context, @NonNull AppConfig config, @NonNull NetworkReceiver networkReceiver, @NonNull SchedulersProvider schedulersProvider, @NonNull PersistenceManager cacheManager, @NonNull SharedPreferences preferences,
                            @NonNull AppRepository appRepository, @NonNull TheaterRepository theaterRepository, @NonNull ArticleRepository articleRepository, @NonNull EditionRepository editionRepository, @NonNull ManifestRepository manifestRepository, @NonNull CollectionRepository collectionRepository, @NonNull RequestParamsBuilder requestParamsBuilder,
                            @NonNull ImageLoader imageLoader, @NonNull Cache cache) {
        this.context = context;
        this.config = config;
        this.networkReceiver = networkReceiver;
        this.lowPriorityScheduler = schedulersProvider.lowPriorityScheduler();
        this.cacheManager = cacheManager;
        this.preferences = preferences;
        this.appRepository = appRepository;
        this.theaterRepository = theaterRepository;
        this.articleRepository = articleRepository;
        this.editionRepository = editionRepository;
        this.manifestRepository = manifestRepository;
        this.collectionRepository = collectionRepository;
        this.requestParamsBuilder = requestParamsBuilder;
        this.imageLoader = imageLoader;
        this.cache = cache;

        // If we're configured to do so, use the RxJava2 scheduler to check for data refresh and do prefetching if it's needed.
        if (config.shouldPrefetchForOfflineMode()) {

            // Every refresh interval, start a check for data that needs to be refreshed
            disposable.add(Observable.interval(config.getOfflineModeRefreshMinutes(), config.getOfflineModeRefreshMinutes(), TimeUnit.MINUTES)
                    .subscribe(
                            tick -> prefetchOnNetworkChange(networkReceiver, tick))
            );
        }
    }

    @CheckResult
    @NonNull
    private Observable<MenuItem> prefetchEditions(@Nullable List<PublicationEdition> editions) {

        // A null or empty list yields an empty stream, so nothing is fetched and editionLoaded is
        // not called.
        if (editions == null || editions.isEmpty()) {
            return Observable.empty();
        }

        // Editions are fetched concurrently through flatMap, so they arrive in completion order;
        // concatMapIterable then emits each edition's collections in list order before moving to
        // the next edition.
        return Observable.fromIterable(editions)
                .flatMap(edition -> fetchEdition(edition))

                // Once we've loaded the editions, emit the collections of each edition.
                .doOnNext(this::editionLoaded)
                .concatMapIterable(Edition::getCollections);
    }

    /**
     * Editions without an ID are skipped. The fetch is forced and runs on the low-priority
     * scheduler; a failure is replaced by an empty stream, so one broken edition does not end
     * prefetchEditions.
     */
    private ObservableSource fetchEdition(PublicationEdition edition) throws Exception {
        String editionId = edition.getId();

        if (editionId == null) {
            return Observable.empty();
        }

        return editionRepository
                .forceFetch(editionId, null)
                .subscribeOn(lowPriorityScheduler)
                .onErrorResumeNext(
                        throwable -> {
                            f.a.a.e(throwable, "Failed to load edition: %s", edition.getId());
                            return Observable.empty();
                        }
                );
    }

    /**
     * Only frames implementing ImagesOwner contribute, and each of their image URLs goes to
     * prefetchImageUrl; called with the frame list of a container or screen from the *Loaded
     * hooks.
     */
    private void prefetchImages(@Nullable List<FrameParams> frames) {

        // Prefetch the image URLs of any frames that own images
        Stream.I(frames)
                .filter(frameParams -> frameParams instanceof ImagesOwner)
                .map(frameParams -> (ImagesOwner) frameParams)
                .flatMap(imagesOwner -> Stream.t(imagesOwner.getImageUrls()))
                .forEach(this::prefetchImageUrl);
    }

    /**
     * Walks from screen to metadata, thumbnail and URL through Optional.map, which yields an empty
     * Optional whenever a getter returns null, so a screen without metadata or thumbnail
     * prefetches nothing.
     */
    private void prefetchThumbnail(@Nullable ArticleScreen<?> owner){
        Optional.ofNullable(owner)
                .map(Screen::getMetadata)
                .map(ArticleMetadata::getThumbnail)
                .map(Image::getUrl)
                .h(this::prefetchScreenThumbnail);
    }

    /**
     * Filter applied to each screen ID of the app in prefetch and prefetchTheaters; returning true
     * keeps every ID, and a subclass can override it to drop some before the collection request.
     */
    protected boolean shouldPrefetchMenuItem(@Nullable String collection) {
        return true;
    }

    /**
     * Synchronized so that two triggers, such as a timer tick and a network event, cannot both
     * pass shouldRefresh before syncing is set; the flag is set before the chain starts and
     * cleared by the handlers of prefetchTheaters.
     */
    @Override
    public synchronized void checkAndPrefetch(@Nullable NetworkData networkData) {

        if (shouldRefresh(networkData)) {
            syncing = true;
            prefetchAll(config.getApplicationId(), articleCount -> f.a.a.a("Loaded %d articles for offline mode.", articleCount));
        }
    }

    /**
     * Same guard as checkAndPrefetch, but runs the manifest chain; its callback receives true on
     * completion and false on error.
     */
    @Override
    public synchronized void checkAndPrefetchManifest(@Nullable NetworkData networkData) {

        if (shouldRefresh(networkData)) {
            syncing = true;
            prefetchManifest(loaded -> f.a.a.a("Manifest loaded: %s", loaded));
        }
    }

    public void close() {
        disposable.d();
    }

    protected void applicationLoaded(@NonNull App app) {
        f.a.a.a("Publication loaded: %s", app.getId());
    }

    /**
     * Hook for each article in prefetch: prefetches the article's offline media URLs, the
     * thumbnail URL when metadata, thumbnail and URL are all non-null, and the images of frames in
     * its container. Overloads are chosen by static type, so Article items reach this version.
     */
    protected void articleLoaded(@NonNull Article article) {

        // Prefetch the offline media of the article
        Stream.I(article.getOfflineMedia())
                .forEach(this::prefetchArticleMedia);

        // Prefetch the thumbnail of the article
        Optional.ofNullable(article.getArticleMetadata())
                .map(ArticleMetadata::getThumbnail)
                .map(Image::getUrl)
                .h(this::prefetchArticleThumbnail);

        // Prefetch the images of the frames in the article's container
        Stream.O(article.getContainer())
                .map(ContainerParams::getFrames)
                .forEach(this::prefetchImages);
    }

    /**
     * Theater overload, selected in prefetchTheaters by the cast to BaseArticleTheater: prefetches
     * each screen's thumbnail through prefetchThumbnail, then the images owned by frames on every
     * screen.
     */
    protected void articleLoaded(@NonNull BaseArticleTheater<?, ?> article) {

        f_2_thumbnails:
        {
            Stream.I(article.getScreens())
                    .forEach(this::prefetchThumbnail);
        }

        // Prefetch the images of the frames on each screen of the theater
        Stream.I(article.getScreens())
                .map(Screen::getFrames)
                .W()
                .forEach(this::prefetchImages);
    }

    /**
     * Hook for each collection in prefetch and prefetchTheater: prefetches its offline media URLs
     * and the images of frames in its container; its articles are loaded afterwards by
     * fetchCollectionArticles or loadCollectionArticles.
     */
    protected void collectionLoaded(@NonNull Collection collection) {

        // Prefetch the offline media of the collection
        Stream.I(collection.getOfflineMedia())
                .forEach(this::prefetchCollectionMedia);

        // Prefetch the images of the frames in the collection's container
        Stream.O(collection.getContainer())
                .map(ContainerParams::getFrames)
                .forEach(this::prefetchImages);
    }

    /**
     * Theater overload used by prefetchTheaters after the cast to BaseCollectionTheater; only
     * frame images on its screens are prefetched here.
     */
    protected void collectionLoaded(@NonNull BaseCollectionTheater<?, ?> theater) {

        // Prefetch the images of the frames on each screen of the theater
        Stream.I(theater.getScreens())
                .map(Screen::getFrames)
                .W()
                .forEach(this::prefetchImages);
    }

    /**
     * Clears the OkHttp cache, persisted content and cached files in that order. Cache.evictAll
     * can throw IOException; when it does, the two calls after it in the try block are skipped.
     */
    @Override
    public void dumpCache() {
        try {
            // Clear the HTTP cache
            cache.evictAll();

            // Clear the content cache
            cacheManager.removeAllPersistedContent();

            // Clear the resource cache
            cacheManager.removeAllCachedFiles();
        } catch (IOException e) {
            f.a.a.e(e, "Error deleting cache");
        }
    }

    /**
     * Removes content for one domain only, delegating wholly to the persistence manager; the HTTP
     * cache is not touched.
     */
    @Override
    public void dumpDomain(@NonNull String domainUrl) {
        cacheManager.removeDomainContent(domainUrl);
    }

    protected void editionLoaded(@NonNull Edition edition) {
        f.a.a.a("Edition loaded: %s", edition.getName());
    }

    @VisibleForTesting
    PersistenceManager getActiveCacheManager() {
        return cacheManager;
    }

    @NonNull
    @VisibleForTesting
    public Cache getCache() {
        return cache;
    }

    @NonNull
    protected AppConfig getConfig() {
        return config;
    }

    @NonNull
    protected Context getContext() {
        return context;
    }

    @NonNull
    protected CompositeDisposable getDisposable() {
        return disposable;
    }

    /**
     * Number of entries in the persistence manager's storage provider, exposed for tests.
     */
    @VisibleForTesting
    int getLocalStorageSize() {
        return cacheManager.getStorageProvider().getEntryCount();
    }

    @NonNull
    protected Scheduler getLowPriorityScheduler() {
        return lowPriorityScheduler;
    }

    @NonNull
    protected NetworkReceiver getNetworkReceiver() {
        return networkReceiver;
    }

    /**
     * Force-fetches the app, gathers the accepted screen IDs into one list, requests those
     * collections in one call, then requests each collection's articles one collection after
     * another. Each emitted article increments the counter, and onPrefetchComplete passes the
     * total to countCallback; errors go to onPrefetchError, which does not call it.
     */
    @Override
    public void prefetch(@NonNull String appId, @Nullable Consumer<Integer> countCallback) {

        // One-element array because the subscriber lambda cannot reassign a captured local; two
        // collections with 3 and 4 articles give 7.
        final int[] counter = {0};

        // Start by getting the publication from the network, and forcing a network fetch
        disposable.add(appRepository.forceFetch(appId, Collections.emptyMap())
                .subscribeOn(lowPriorityScheduler)

                // If loading the app fails, log it and recover by returning an empty observable
                .onErrorResumeNext(
                        throwable -> {
                            // Returning an empty stream completes the app stage without items;
                            // collectInto below still emits its empty list, so the collection
                            // request is made with no IDs instead of the chain failing.
                            f.a.a.e(throwable, "Failed to load publication %s", appId);
                            return Observable.empty();
                        }
                )

                .observeOn(Schedulers.a())

                // Hand the loaded application to applicationLoaded
                .doOnNext(this::applicationLoaded)

                // We're now in a position to emit each screen ID so that processing can continue
                .flatMap(app -> Observable.fromIterable(app.getScreenIds()))

                // Remove any collections we shouldn't prefetch
                .filter(this::shouldPrefetchMenuItem)

                // Collect all the screen IDs
                .collectInto(new ArrayList<String>(), ArrayList::add)

                // Get the list of collections
                .toObservable()
                .concatMap(this::fetchCollectionsOnLowPriority)

                // Flatten the list of collections
                .flatMapIterable(collections -> collections)

                // Break down the collections so we can get the image URLs
                .doOnNext(this::collectionLoaded)

                // Concat is a sequential call, so we can guarantee this will happen in order
                .concatMap(this::fetchCollectionArticles)

                .flatMapIterable(articles -> articles)

                // Now, let's break down the articles to get any images
                .doOnNext(this::articleLoaded)

                .subscribe(

                        article -> {
                            f.a.a.a("Fetched article %s", article.getTitle());
                            counter[0]++;
                        },

                        this::onPrefetchError,

                        () -> onPrefetchComplete(countCallback, counter)

                )
        );
    }


    /**
     * Runs prefetchTheaters for the app; prefetch is not called from here.
     */
    @Override
    public void prefetchAll(@NonNull String appId, @Nullable Consumer<Integer> countCallback) {
        f.a.a.a("Pre-fetching content for publication %s", appId);

        prefetchTheaters(appId, countCallback);
    }

    /**
     * Runs the manifest in stages, each waiting for every item of the previous one because of the
     * collect before it: publications, issues, collections, articles, images, then other items.
     * Collected results are discarded; the emitManifestFor* step after each collect re-emits the
     * stored manifest so the next stage can read its own list. A collect emits one list even when
     * its stage emitted nothing, so a manifest with no publications still moves on to issues.
     */
    @Override
    public void prefetchManifest(@Nullable Consumer<Boolean> successCallback) {
        f.a.a.a("Pre-fetching content for manifest");

        // Each onExceptionResumeNext swaps an Exception from anywhere upstream, the manifest fetch
        // included, for an empty stream, so onManifestPrefetchError is reached only by throwables
        // that are not Exceptions or by failures after the last of them. In the other cases the
        // chain still completes, writing LAST_SYNC and reporting true.
        disposable.add(

                manifestRepository
                    .forceFetch("", Collections.emptyMap())
                    .subscribeOn(lowPriorityScheduler)
                    .map(manifest -> {
                        f.a.a.a("download manifest");
                        return manifest;
                    })
                    .doOnNext(this::storeManifest) // Store the local version of the Manifest so we can reference it later
                    // Pre-fetch all the Publications
                    .flatMap(this::fetchPublications)
                    .collect(ArrayList<App>::new, ArrayList::add)
                    .toObservable()
                    .flatMap(this::emitManifestForPublications)
                    // Check and pre-fetch the Issues data
                    .flatMap(this::fetchIssues)
                    .collect(ArrayList<Edition>::new, ArrayList::add)
                    .toObservable()
                    .flatMap(this::emitManifestForIssues)
                    // Flatten the list of Collections
                    .flatMap(manifest -> {
                        // A manifest without a collection list yields no IDs; collectInto then
                        // emits an empty list and fetchCollections is called with it.
                        if (manifest.getCollections() == null) {
                            return Observable.empty();
                        } else {
                            return Observable.fromIterable(manifest.getCollections());
                        } })
                    // Pre-fetch the Collections data
                    .map(ManifestItem::getId)
                    .collectInto(new ArrayList<String>(), ArrayList::add)
                    .toObservable()
                    .flatMap(this::fetchCollections)
                    .onExceptionResumeNext(Observable.empty())
                    .flatMap(this::emitManifestForCollections)
                    // Flatten the list of Articles
                    .flatMap(manifest -> {
                        // Same handling for articles: a missing list leads to fetchArticles with
                        // an empty list.
                        if (manifest.getArticles() == null) {
                            return Observable.empty();
                        } else {
                            return Observable.fromIterable(manifest.getArticles());
                        } })
                    // Pre-fetch the Article data
                    .map(ManifestItem::getId)
                    .collectInto(new ArrayList<String>(), ArrayList::add)
                    .toObservable()
                    .flatMap(this::fetchArticles)
                    .onExceptionResumeNext(Observable.empty())
                    .flatMap(this::emitManifestForArticles)
                    // Flatten and pre-fetch the list of Images
                    .flatMap(this::fetchManifestImages)
                    .onExceptionResumeNext(Observable.empty())
                    // Wait for all the Images
                    .collect(ArrayList<ManifestItem>::new, ArrayList::add)
                    .toObservable()
                    .flatMap(this::emitManifestForImages)
                    // Flatten the list all other items
                    .flatMap(this::fetchOtherItems)
                    .onExceptionResumeNext(Observable.empty())
                    // Wait for any other content
                    .collect(ArrayList<Object>::new, List::add)
                    .toObservable()
                    .map(none -> true)
                    .subscribe(
                            loaded -> f.a.a.a("Item prefetched"),

                            error -> onManifestPrefetchError(successCallback, error),

                            () -> onManifestPrefetchComplete(successCallback)
                    )
        );
    }

    /**
     * Requests collections from collectionRepository using articleIds and sourceId, then each
     * collection's articles in order, subscribing on the low-priority scheduler and delivering
     * results on the main thread, so countCallback runs there. Unlike the other chains, the error
     * handler also reports the partial count.
     */
    @Override
    public void prefetchTheater(@NonNull String collectionId, @NonNull List<String> articleIds, @NonNull String sourceId, @Nullable Consumer<Integer> countCallback) {

        // Counts articles delivered to the subscriber; 2 collections of 5 articles each with no
        // failures give the callback 10.
        final int[] counter = {0};

        // Pre-fetch the collection
        disposable.add(

                collectionRepository.getList(articleIds, requestParamsBuilder.buildParams(collectionId), sourceId)
                    // Flatten the list of collections
                    .flatMapIterable(theaters -> theaters)

                    // Let's break down the collections so we can get the image URLs
                    .doOnNext(this::collectionLoaded)

                    // A concat is a sequential call, so we can guarantee this will happen in order
                    .concatMap(collection -> loadCollectionArticles(sourceId, collection))

                    // Flatten the list of articles
                    .flatMapIterable(articles -> articles)

                    // Now, let's break down the articles to get any images
                    .doOnNext(this::articleLoaded)
                    .subscribeOn(lowPriorityScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(

                            screen -> {
                                f.a.a.a("Fetched article %s", screen.getTitle());
                                counter[0]++;
                            },

                            error -> onTheaterPrefetchError(countCallback, counter, error),

                            () -> onTheaterPrefetchComplete(countCallback, counter)

                    )
        );
    }

    /**
     * Same shape as prefetch but through theaters: the accepted screen IDs are requested in one
     * call as collection theaters, each theater's screens are expanded, and for each screen the
     * theaters named by its ScreenOwner frames are loaded one screen at a time. The counter counts
     * screens of those article theaters, e.g. 2 theaters of 3 screens give 6; a theater of another
     * type fails its cast, ending the chain in onTheatersPrefetchError.
     */
    public void prefetchTheaters(@NonNull String appId, @Nullable Consumer<Integer> countCallback) {

        final int[] counter = {0};

        // Start by getting the publication from the network, and forcing a network fetch
        disposable.add(appRepository.forceFetch(appId, null)
                .subscribeOn(lowPriorityScheduler)

                // If loading the app fails, log it and recover by returning an empty observable
                .onErrorResumeNext(
                        throwable -> {
                            // As in prefetch, collectInto still emits an empty list after this, so
                            // fetchCollectionTheaters runs with no IDs.
                            f.a.a.e(throwable, "Failed to load publication %s", appId);
                            return Observable.empty();
                        }
                )

                .observeOn(Schedulers.a())

                // Hand the loaded application to applicationLoaded
                .doOnNext(this::applicationLoaded)

                // We're now in a position to emit each screen ID so that processing can continue
                .flatMap(app -> Observable.fromIterable(app.getScreenIds()))

                // Remove any collections we shouldn't prefetch
                .filter(this::shouldPrefetchMenuItem)

                // Collect all the screen IDs
                .collectInto(new ArrayList<String>(), ArrayList::add)

                // Get the list of collections
                .toObservable()
                .concatMap(this::fetchCollectionTheaters)

                // Flatten the list of theaters
                .flatMapIterable(theaters -> theaters)

                .map(screen -> (BaseCollectionTheater<?, ?>) screen)
                // Break down the collections so we can get the image URLs
                .doOnNext(this::collectionLoaded)

                // Concat is a sequential call, so we can guarantee this will happen in order
                .flatMap(collection -> Observable.fromIterable(collection.getScreens()))
                .concatMap(this::fetchScreenArticles)
                .flatMapIterable(theaters -> theaters)
                .map(screen -> (BaseArticleTheater<?, ?>) screen)

                // Now, let's break down the articles to get any images
                .doOnNext(this::articleLoaded)
                .map(Theater::getScreens)
                .flatMap(screens -> Observable.fromIterable(screens))
                .subscribe(

                        screen -> {

                            // Metadata is cast to ArticleMetadata for its title; the null check
                            // guards only the title lookup, so screens without metadata are still
                            // counted.
                            if (screen.getMetadata() != null) {
                                f.a.a.a("Fetched article %s", ((ArticleMetadata) screen.getMetadata()).getTitle());
                            }

                            counter[0]++;
                        },

                        this::onTheatersPrefetchError,

                        () -> onTheatersPrefetchComplete(countCallback, counter)
                )
        );
    }

    /**
     * Reads the stored last-sync time (0 when missing or when preferences is null) and compares it
     * against the configured period. With a 60-minute period (3,600,000 ms) and a last sync at
     * 1,000,000, the check at 4,500,000 is 4,500,000 > 4,600,000 and fails; at 4,700,000 it
     * passes, an age of (4,700,000 − 1,000,000) / 1000 = 3,700 seconds. The comparison is strict,
     * so reaching the boundary exactly does not count.
     */
    @Override
    public boolean refreshIntervalHasPassed(long currentTimeInMillis) {

        long lastSync = Optional.ofNullable(preferences)
                .map(sharedPreferences -> sharedPreferences.getLong(LAST_SYNC, 0))
                .orElse(0L);

        f.a.a.a("Data prefetch %d seconds ago.", (currentTimeInMillis - lastSync) / 1000);

        return currentTimeInMillis > lastSync + TimeUnit.MINUTES.toMillis(config.getOfflineModeRefreshMinutes());
    }

    /**
     * Requires all four conditions; the interval check is evaluated first, so it runs even when
     * offline, and a null NetworkData means no refresh.
     */
    @Override
    public boolean shouldRefresh(@Nullable NetworkData networkData) {
        return refreshIntervalHasPassed(System.currentTimeMillis()) && !syncing && networkData != null && networkData.isConnected();
    }

    /**
     * When offline prefetching is configured, each network event is passed to checkAndPrefetch,
     * whose guards decide whether a sync starts; without that setting, neither this nor the
     * constructor's timer triggers anything.
     */
    @Override
    public void startPrefetch() {
        if (config.shouldPrefetchForOfflineMode()) {

            // Observe the network events here - when we have a network connection, let's start prefetching.
            Log.d("OfflineManager", "Start prefetch called");
            disposable.add(networkReceiver.networkEvents().subscribe(this::checkAndPrefetch));
        }
    }

    private void prefetchImageUrl(String imageUrl) {
        imageLoader.prefetchImage(context, imageUrl, null);
    }

    private void prefetchArticleMedia(String url) {
        imageLoader.prefetchImage(context, url, null);
    }

    private void prefetchArticleThumbnail(String imageUrl) {
        imageLoader.prefetchImage(context, imageUrl, null);
    }

    private void prefetchCollectionMedia(String url) {
        imageLoader.prefetchImage(context, url, null);
    }

    /**
     * Error handler of prefetch: clears syncing but leaves LAST_SYNC unchanged, so the next check
     * may retry as soon as it sees a connection.
     */
    private void onPrefetchError(Throwable throwable) throws Exception {
        f.a.a.e(throwable, "Exception thrown in prefetch");
        syncing = false;
    }

    /**
     * Completion of prefetch: stores the current time under LAST_SYNC so shouldRefresh waits a
     * full period, passes the article count to the callback, then clears syncing.
     */
    private void onPrefetchComplete(@Nullable Consumer<Integer> completeCallback, int[] counter) throws Exception {
        if (preferences != null) {
            preferences.edit().putLong(LAST_SYNC, System.currentTimeMillis()).apply();
        }
        f.a.a.a("Finished sync at %d", System.currentTimeMillis());

        if (completeCallback != null) {
            completeCallback.accept(counter[0]);
        }

        syncing = false;
    }

    private void prefetchScreenThumbnail(String imageUrl) {
        imageLoader.prefetchImage(context, imageUrl, null);
    }

    /**
     * Completion of prefetchTheaters, reached through checkAndPrefetch; same steps as
     * onPrefetchComplete, with the counter holding article screens.
     */
    private void onTheatersPrefetchComplete(@Nullable Consumer<Integer> completeCallback, int[] counter) throws Exception {
        if (preferences != null) {
            preferences.edit().putLong(LAST_SYNC, System.currentTimeMillis()).apply();
        }
        f.a.a.a("Finished sync at %d", System.currentTimeMillis());

        if (completeCallback != null) {
            completeCallback.accept(counter[0]);
        }

        syncing = false;
    }

    /**
     * Error path of prefetchTheaters: clears syncing without calling the callback or updating
     * LAST_SYNC.
     */
    private void onTheatersPrefetchError(Throwable throwable) throws Exception {
        f.a.a.e(throwable, "Exception thrown in prefetch");
        syncing = false;
    }

    /**
     * Completion of prefetchTheater; the callback here runs on the main thread because of
     * observeOn in that chain.
     */
    private void onTheaterPrefetchComplete(@Nullable Consumer<Integer> completeCallback, int[] counter) throws Exception {
        if (preferences != null) {
            preferences.edit().putLong(LAST_SYNC, System.currentTimeMillis()).apply();
        }
        f.a.a.a("Finished sync at %d", System.currentTimeMillis());

        if (completeCallback != null) {
            completeCallback.accept(counter[0]);
        }

        syncing = false;
    }

    /**
     * Error path of prefetchTheater: after clearing syncing, it reports how many articles arrived
     * before the failure, e.g. 4 of an intended 10.
     */
    private void onTheaterPrefetchError(@Nullable Consumer<Integer> completeCallback, int[] counter, Throwable throwable) throws Exception {
        f.a.a.e(throwable, "Exception thrown in prefetch");
        syncing = false;

        if (completeCallback != null) {
            completeCallback.accept(counter[0]);
        }
    }

    /**
     * Runs in doOnNext right after the manifest fetch, so the field is set before any
     * emitManifestFor* stage reads it.
     */
    private void storeManifest(Manifest manifestTarget) throws Exception {
        this.manifest = manifestTarget;
    }

    /**
     * Completion of prefetchManifest: LAST_SYNC is written and syncing cleared before the callback
     * receives true.
     */
    private void onManifestPrefetchComplete(@Nullable Consumer<Boolean> completeCallback) throws Exception {
        f.a.a.a("Manifest prefetched");
        // Done. Track the last sync so we know when we should prefetch next
        if (preferences != null) {
            preferences.edit().putLong(LAST_SYNC, System.currentTimeMillis()).apply();
        }
        syncing = false;

        if (completeCallback != null) {
            completeCallback.accept(true);
        }
    }

    /**
     * Clears syncing and reports false; LAST_SYNC stays unchanged.
     */
    private void onManifestPrefetchError(@Nullable Consumer<Boolean> completeCallback, Throwable throwable) throws Exception {
        f.a.a.e(throwable, "error manifest");
        syncing = false;

        if (completeCallback != null) {
            completeCallback.accept(false);
        }
    }

    /**
     * Joins a stage: the collected list is ignored and the stored manifest re-emitted once, or
     * nothing if none was stored, which ends the remaining stages. The four methods below follow
     * the same rule for their stages.
     */
    private Observable<Manifest> emitManifestForImages(ArrayList<ManifestItem> articles) throws Exception {
        if (manifest != null) {
            return Observable.just(manifest);
        } else {
            return Observable.empty();
        }
    }

    private Observable<Manifest> emitManifestForArticles(List<String> articles) throws Exception {
        if (manifest != null) {
            return Observable.just(manifest);
        } else {
            return Observable.empty();
        }
    }

    private Observable<Manifest> emitManifestForCollections(List<String> collections) throws Exception {
        if (manifest != null) {
            return Observable.just(manifest);
        } else {
            return Observable.empty();
        }
    }

    private Observable<Manifest> emitManifestForIssues(ArrayList<Edition> editions) throws Exception {
        if (manifest != null) {
            return Observable.just(manifest);
        } else {
            return Observable.empty();
        }
    }

    private Observable<Manifest> emitManifestForPublications(ArrayList<App> apps) throws Exception {
        if (manifest != null) {
            return Observable.just(manifest);
        } else {
            return Observable.empty();
        }
    }

    /**
     * Requests all collection theaters in one call with params built from "collections", on the
     * low-priority scheduler; a failure is replaced by an empty stream, so the chain completes
     * without theaters.
     */
    private ObservableSource fetchCollectionTheaters(ArrayList<String> ids) throws Exception {
        return theaterRepository.getList(ids, requestParamsBuilder.buildParams("collections"))
                .subscribeOn(lowPriorityScheduler)
                .onErrorResumeNext(
                        throwable -> {
                            f.a.a.e(throwable, "Failed to load collection %s", ids.toString());
                            return Observable.empty();
                        }
                );
    }

    /**
     * Gathers the screen IDs of the collection's container as article IDs and requests them in one
     * call with params built from the collection's ID. There is no subscribeOn here, so it runs on
     * the thread that delivers the collection; errors become an empty stream, so one collection's
     * failure does not stop the next.
     */
    private ObservableSource fetchCollectionArticles(@NonNull Collection collection) throws Exception {
        ArrayList<String> articleIDs = new ArrayList<>();
        Stream.O(collection.getContainer())
                .map(ContainerParams::getScreenIds)
                .forEach(articleIDs::addAll);

        return articleRepository.getList(articleIDs, requestParamsBuilder.buildParams(collection.getId()))
                .onErrorResumeNext(
                        throwable -> {
                            f.a.a.c("Error loading articles: %s", articleIDs.toString());
                            return Observable.empty();
                        }
                );
    }

    /**
     * Variant for prefetchTheater that passes sourceId along; a collection with no container, or
     * with a null screen ID list, requests an empty list.
     */
    private ObservableSource loadCollectionArticles(String sourceId, Collection collection) throws Exception {
        ContainerParams container =collection.getContainer();

        List<String> articleIDs = Optional.ofNullable(container)
                .map(ContainerParams::getScreenIds)
                .orElse(Collections.emptyList());

        return articleRepository.getList(articleIDs, requestParamsBuilder.buildParams(collection.getId()), sourceId)
                .onErrorResumeNext(
                        throwable -> {
                            f.a.a.c("Error loading articles: %s", articleIDs.toString());
                            return Observable.empty();
                        }
                );
    }

    /**
     * Collects the screen IDs of every frame on the screen that implements ScreenOwner and
     * requests those theaters in one call with params built from the screen's ID. A failure
     * becomes an empty stream, so the next screen is still processed.
     */
    private ObservableSource fetchScreenArticles(@NonNull CollectionScreen screen) throws Exception {
        ArrayList<String> screenIDs = new ArrayList<>();

        Stream.O(screen)
                // Get the frames on the screen
                .flatMap(t -> Stream.t(t.getFrames()))

                // Get any frames that implement the ScreenOwner
                .filter(frameParams -> frameParams instanceof ScreenOwner)

                // Collect the screen IDs they own
                .map(frameParams -> ((ScreenOwner) frameParams).getScreenIds())
                .forEach(screenIDs::addAll);

        return theaterRepository.getList(screenIDs, requestParamsBuilder.buildParams(screen.getId()))
                .onErrorResumeNext(
                        throwable -> {
                            f.a.a.c("Error loading articles: %s", screenIDs.toString());
                            return Observable.empty();
                        }
                );
    }

    /**
     * Low-priority collection request for prefetch; a failure becomes an empty stream, so the
     * chain completes with no collections instead of reaching onPrefetchError.
     */
    private ObservableSource fetchCollectionsOnLowPriority(ArrayList<String> collectionIDs) throws Exception {
        return collectionRepository
                .getList(collectionIDs, requestParamsBuilder.buildParams("collections"))
                .subscribeOn(lowPriorityScheduler)
                .onErrorResumeNext(
                        throwable -> {
                            f.a.a.e(throwable, "Failed to load collection %s", collectionIDs.toString());
                            return Observable.empty();
                        }
                );
    }

    /**
     * Emits every image item, valid or not, after handing it to prefetchManifestImage; a null or
     * empty list emits nothing, and the following collect still yields an empty list.
     */
    private Observable<ManifestItem> fetchManifestImages(Manifest manifestTarget) throws Exception {
        if (manifestTarget.getImages() == null || manifestTarget.getImages().isEmpty()) {
            return Observable.empty();
        }

        return Observable.fromIterable(manifestTarget.getImages())
                .doOnNext(this::prefetchManifestImage);
    }

    /**
     * Skips items rejected by isValidManifestItem; otherwise passes the URL to the image loader
     * without a callback.
     */
    private void prefetchManifestImage(ManifestItem item) throws Exception {

        String imageUrl = item.getUrl();

        if (!isValidManifestItem(item) || imageUrl == null) {
            return;
        }

        imageLoader.prefetchImage(context, imageUrl, null);
    }

    /**
     * Fetches all issues concurrently; each failure is replaced inside fetchIssue, so the collect
     * after this stage waits for every issue.
     */
    private Observable<Edition> fetchIssues(Manifest manifestTarget) throws Exception {
        if (manifestTarget.getIssues() == null || manifestTarget.getIssues().isEmpty()) {
            return Observable.empty();
        }

        return Observable.fromIterable(manifestTarget.getIssues())
                .flatMap(this::fetchIssue);
    }

    /**
     * Invalid items contribute nothing. A valid item is force-fetched as an edition by its ID, and
     * a failed fetch emits an empty Edition instead of an error, so one bad issue does not end the
     * manifest chain.
     */
    private ObservableSource fetchIssue(ManifestItem item) throws Exception {

        String editionId = item.getId();

        if (!isValidManifestItem(item) || editionId == null) {
            return Observable.empty();
        }

        return editionRepository
                .forceFetch(editionId, Collections.emptyMap())
                .onErrorReturn(throwable -> new Edition());
    }

    /**
     * Unlike fetchCollectionsOnLowPriority, there is no scheduler and no error recovery here: a
     * failure travels to the onExceptionResumeNext that follows this stage in prefetchManifest.
     */
    private ObservableSource fetchCollections(ArrayList<String> collectionIDs) throws Exception {
        return collectionRepository
                .getList(collectionIDs, requestParamsBuilder.buildParams("collections"));
    }

    /**
     * Same pattern as fetchIssues for publications; the collect after it waits for every app.
     */
    private Observable<App> fetchPublications(Manifest manifestTarget) throws Exception {
        if (manifestTarget.getPublications() == null || manifestTarget.getPublications().isEmpty()) {
            return Observable.empty();
        }

        return Observable.fromIterable(manifestTarget.getPublications())
                .flatMap(this::fetchPublication);
    }

    /**
     * A failed publication fetch emits the App from createFallbackApp instead of an error; invalid
     * items emit nothing.
     */
    private ObservableSource fetchPublication(ManifestItem item) throws Exception {

        String appId = item.getId();

        if (!isValidManifestItem(item) || appId == null) {
            return Observable.empty();
        }

        return appRepository
                .forceFetch(appId, Collections.emptyMap())
                .onErrorReturn(throwable -> createFallbackApp(throwable));
    }

    /**
     * Builds an App whose getMenuItems returns an empty list; the throwable is not used. In
     * prefetchManifest it only fills the collected list, which is discarded.
     */
    private App createFallbackApp(Throwable throwable) throws Exception {
        return new App("", new Theme(Collections.emptyList())) {
            @Override
            @NonNull
            public List<MenuItem> getMenuItems() {//no-op
                return Collections.emptyList();
            }
        };
    }

    /**
     * Requests all manifest article IDs in one call with params built from "default-article";
     * errors pass to the next onExceptionResumeNext.
     */
    private ObservableSource fetchArticles(ArrayList<String> articleIDs) throws Exception{
        return articleRepository
                .getList(articleIDs, requestParamsBuilder.buildParams("default-article"));
    }

    /**
     * Valid means a non-null item with a non-empty ID and a non-empty URL; an issue or publication
     * therefore needs a URL even though only its ID is used to fetch it.
     */
    private boolean isValidManifestItem(@Nullable ManifestItem item) {
        if (item == null) {
            return false;
        }

        String id = item.getId();
        if (id == null || id.isEmpty()) {
            return false;
        }

        String itemUrl = item.getUrl();
        return itemUrl != null && !itemUrl.isEmpty();
    }

    /**
     * A manifest with no other items emits nothing, and the collect that follows still yields one
     * list, so completion is reached.
     */
    private ObservableSource fetchOtherItems(Manifest manifestTarget) throws Exception {
        if (manifestTarget.getOther() == null || manifestTarget.getOther().isEmpty()) {
            return Observable.empty();
        }

        return Observable.fromIterable(manifestTarget.getOther())
                .flatMap(this::fetchOtherItem);
    }

    private ObservableSource fetchOtherItem(ManifestItem item) throws Exception {

        if (!isValidManifestItem(item)) {
            return Observable.empty();
        }

        return Observable.empty();
    }

    /**
     * Timer callback: the tick value is unused, and the receiver's latest network data goes to
     * checkAndPrefetch, so the same guards apply as for network events.
     */
    private void prefetchOnNetworkChange(NetworkReceiver networkReceiver, Long tick) throws Exception {
        checkAndPrefetch(networkReceiver.getLatestNetworkData());
    }
}

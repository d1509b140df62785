/*
 * Shows a collection fetched by id as a screen container. Requests go through the collection
 * repository, with or without a domain, and either use the cache or force a fetch. When a
 * collection arrives, toContainer stores it and builds the view container. If app config allows
 * it, paging is enabled through a paginator that starts at the collection's "after" cursor. Frame
 * injection runs next, and analytics info is attached last. getContainerInfo and injectFrames
 * return early until toContainer has stored a collection. The paywall is never shown.
 */
package com.sylavel.newskit.ui.collection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Optional;
import com.news.screens.analytics.models.ContainerInfo;
import com.news.screens.models.base.ContainerParams;
import com.news.screens.models.base.FrameParams;
import com.news.screens.ui.ApplicationHandler;
import com.news.screens.ui.BaseContainerView;
import com.news.screens.ui.container.Container;
import com.sylavel.newskit.data.api.model.Collection;
import com.sylavel.newskit.data.api.model.SearchResultCursors;
import com.sylavel.newskit.data.repository.repositories.CollectionRepository;
import com.sylavel.newskit.data.repository.repositories.SearchRepository;
import com.sylavel.newskit.di.screen.NewsKitScreenSubcomponent;
import com.sylavel.newskit.frame.CollectionPaginator;

import timber.log.Timber;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @deprecated
 * This class is deprecated.
 */
@SuppressWarnings("WeakerAccess")
@Deprecated
@SuppressLint("ViewConstructor")
public class CollectionView extends BaseContainerView<Collection> {

    /**
     * Filled by the screen subcomponent in inject(), along with searchRepository.
     */
    @Inject @NonNull
    CollectionRepository repository;
    @Inject @NonNull
    SearchRepository searchRepository;

    @NonNull
    private final String collectionId;
    /**
     * When null, repository calls are made without a domain argument.
     */
    @Nullable
    private String domain;
    @NonNull
    private final String theater;

    /**
     * Set by toContainer; null until the first collection has been converted.
     */
    @Nullable
    private Collection collection;
    @Nullable
    private Container container;

    public CollectionView(@NonNull Context context,
                          @NonNull String id,
                          @Nullable ApplicationHandler applicationHandler,
                          boolean cacheEnabled,
                          @NonNull Consumer<Collection> errorHandler,
                          @NonNull String theater,
                          @Nullable String domain,
                          @Nullable Bundle errorHandlerArguments) {

        super(context,
                applicationHandler,
                CollectionView.class.getSimpleName(),
                cacheEnabled,
                errorHandler,
                a::d,
                errorHandlerArguments);
        this.collectionId = id;
        this.theater = theater;
        this.domain = domain;
    }

    /**
     * Generate Collection Request Parameters
     */
    @NonNull
    private Map<String, String> getParams() {
        // Rebuilt for each request from the theater; the second argument is passed as null.
        return getInjected().getRequestParamsBuilder().buildParams(theater, null);
    }

    @Nullable
    public Collection collection(){
        return collection;
    }

    @NonNull
    @Override
    protected Optional<Container> getContainer() {
        return Optional.ofNullable(container);
    }

    @Nullable
    @Override
    public ContainerInfo getContainerInfo() {
        // A null result makes toContainer skip setContainerInfo rather than fail.
        if (collection == null) {
            Timber.w("getContainerInfo called with a null collection, returning null.");
            return null;
        }

        String containerId = collection.getId();
        if (containerId == null) {
            Timber.w("getContainerInfo called with a null id, returning null.");
            return null;
        }

        // The collection id fills both id fields of the analytics record.
        ContainerInfo container = new ContainerInfo("collection", containerId, containerId);

        container.domain = domain;
        container.title = collection.getName();
        container.sourceInitiation = getSourceInitiation();

        return container;
    }

    @Override
    protected void inject() {
        ((NewsKitScreenSubcomponent) getScreenSubcomponent()).inject(this);
    }

    /**
     * Runs the frame injector over the collection's frames and updates the
     * container when the frames changed.
     **/
    @Override
    public void injectFrames() {
        if (collection == null) {
            Timber.e("injectFrames called with a null collection. Skipping.");
            return;
        }

        ContainerParams containerParams = collection.getContainer();
        if (containerParams == null) {
            Timber.e("injectFrames called with a null container. Skipping.");
            return;
        }

        // Captured before setFrames so the check below compares the old list with the
        // injected one.
        List<FrameParams> frames = containerParams.getFrames();
        if (frames == null || frames.size() == 0) {
            Timber.e("injectFrames called without frames. Skipping.");
            return;
        }

        String collectionId = collection.getId();
        if (collectionId == null) {
            Timber.e("injectFrames called with a null id. Skipping.");
            return;
        }

        // The injector returns the frame list to use, which may equal the current one. That list
        // is then written back into the container params, so the collection keeps the injected
        // frames even when no view update follows.
        final List<FrameParams> replacedFrames = getInjected().getFrameInjector().inject(
                1, collectionId, frames, collection.getVendorExtensions());

        // Swap in the injected frames
        containerParams.setFrames(replacedFrames);

        // The view is refreshed only when injection changed the frames and a container already
        // exists.
        if (frames.equals(replacedFrames) || container == null) {
            Timber.i("injectFrames called without changing the frames. currently %d frames, skipping.", frames.size());
            return;
        }

        // Hands the new frames to the existing container, then notifyDataSetChanged redraws every
        // item, since the adapter is not told which frames changed.
        container.updateFrames(replacedFrames);
        // Refresh RV
        container.getAdapter().notifyDataSetChanged();
    }

    @CheckResult
    @NonNull
    @Override
    protected Observable<Collection> network() {
        // Uses repository.get, which may serve cached data; networkNoCache below uses forceFetch
        // with the same arguments.
        return domain == null ? repository.get(collectionId, getParams())
                              : repository.get(collectionId, getParams(), domain);
    }

    @CheckResult
    @NonNull
    @Override
    public Observable<Collection> networkNoCache() {
        return domain == null ? repository.forceFetch(collectionId, getParams())
                              : repository.forceFetch(collectionId, getParams(), domain);
    }

    @CheckResult
    @Override
    @NonNull
    public Single<Boolean> shouldDisplayPaywall() {
        // Always false, so nothing needs to happen in updatePaywall.
        return Single.just(false);
    }

    @Override
    public void updatePaywall() { }

    /**
     * Allows overriding the {@link Container} paging.
     *
     * @return value of appConfig being true or false.
     */
    protected boolean shouldEnablePaging() {
        // Subclasses can override this to turn paging on or off regardless of app config.
        return getInjected().getAppConfig().isPagingEnabled();
    }

    @NonNull
    @Override
    protected Container toContainer(@NonNull Collection collection) {
        // Stored first so that injectFrames and getContainerInfo, called below, can read it.
        this.collection = collection;
        ContainerParams containerParams = collection.getContainer();
        // A collection without container params cannot be shown, so this fails instead of
        // returning an empty container.
        if (containerParams == null) throw new IllegalStateException("toContainer called with a null container");

        container = getDataTransforms().dataContainerToViewContainer(containerParams);
        // The tag is the collection id, which may be null here.
        container.setTag(collection.getId());

        if (shouldEnablePaging()) {
            Injected injected = getInjected();
            SearchResultCursors searchResultCursors = collection.getCursors();
            // The paginator starts from the "after" cursor, or from null when the collection has
            // no cursors.
            container.enablePaging(new CollectionPaginator(
                    searchRepository,
                    collectionId,
                    injected.getAppConfig(),
                    searchResultCursors != null ? searchResultCursors.getAfter() : null,
                    injected.getSchedulersProvider()));
        }

        // Runs after the container field is assigned, so changed frames reach the new
        // container.
        injectFrames();

        // Builds the analytics record only after frame injection, from the stored collection.
        ContainerInfo containerInfo = getContainerInfo();
        if (containerInfo != null) {
            container.setContainerInfo(containerInfo);
        } else {
            Timber.w("toContainer called with a null containerInfo, skipping setContainerInfo.");
        }

        return container;
    }
}

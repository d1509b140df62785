/*
 * Shows the user's saved articles as a collection, taking its data from BookmarkManager instead of
 * the network. Every fetch path (cached, network and no-cache) returns the same single-item
 * observable, built from the bookmark collection at the moment it is requested. While the view is
 * attached it subscribes to bookmark update events, but only logs them; the content is reloaded
 * only when applyChanges triggers reset.
 */
package com.sylavel.newskit.ui.collection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.news.screens.analytics.models.ContainerInfo;
import com.news.screens.ui.ApplicationHandler;
import com.news.screens.ui.container.Container;
import com.sylavel.newskit.R;
import com.sylavel.newskit.data.api.model.Collection;
import com.sylavel.newskit.di.screen.NewsKitScreenSubcomponent;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import javax.inject.Inject;

@Deprecated
@SuppressLint("ViewConstructor")
public class BookmarkCollectionView extends CollectionView {

    @NonNull
    @Inject
    BookmarkManager bookmarkManager;

    /**
     * Created in onAttachedToWindow and disposed and cleared in onDetachedFromWindow.
     */
    @Nullable
    private Disposable bookmarkUpdateEventsSubscription;

    public BookmarkCollectionView(@NonNull Context context,
                                  @Nullable ApplicationHandler applicationHandler,
            @Nullable Bundle extras) {
        // The id and theater are fixed, network start is off, and the loaded-collection callback
        // does nothing.
        super(context, "bookmark", applicationHandler,
                false, any -> {},
                "saved-articles", null, extras);
        setId(R.id.saved_articles_container);
    }

    /**
     * Rebuilds the view from the current bookmarks; this is the only way new bookmarks appear,
     * since update events only log.
     */
    public void applyChanges() {
        reset();
    }

    @NonNull
    @Override
    protected Observable<Collection> cachedAndNetwork() {
        return obs();
    }

    @Nullable
    @Override
    public ContainerInfo getContainerInfo() {
        ContainerInfo containerInfo = new ContainerInfo("collection",
                "saved-articles", "saved-articles");
        containerInfo.title = "SavedArticles";
        return containerInfo;
    }

    @Override
    protected void inject() {
        //noinspection ConstantConditions
        ((NewsKitScreenSubcomponent) getScreenSubcomponent()).inject(this);
    }

    @NonNull
    @Override
    protected Observable<Collection> network() {
        return obs();
    }

    @NonNull
    @Override
    public Observable<Collection> networkNoCache() {
        return obs();
    }

    @NonNull
    Observable<Collection> obs() {
        // getBookmarkCollection runs eagerly when obs() is called, so each subscriber gets the
        // snapshot taken at that call.
        return Observable.just(bookmarkManager.getBookmarkCollection());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        bookmarkUpdateEventsSubscription = bookmarkManager.updateEvents().subscribe(any -> {
            Timber.d("bookmarks updated");
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Null here means detach came without a matching attach, which is logged as an error.
        if (bookmarkUpdateEventsSubscription != null) {
            bookmarkUpdateEventsSubscription.dispose();
            bookmarkUpdateEventsSubscription = null;
        } else {
            Timber.e("bookmark subscription was null in BookmarkCollectionView");
        }
    }

    @NonNull
    @Override
    protected Container toContainer(@NonNull Collection collection) {
        return super.toContainer(collection);
    }

    @Override
    protected boolean shouldEnablePaging() {
        // Paging is off because all bookmarks arrive in one emission.
        return false;
    }
}

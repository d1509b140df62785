/*
 * Backs a ViewPager with one page per MenuItem. instantiateItem builds a BookmarkCollectionView
 * for the saved-articles id and a CollectionView through createCollectionView for every other id.
 * Live pages are kept in a weak set so that willAppear, willDisappear and willDestroy can be
 * forwarded to each of them, and destroyItem removes a page from the pager and the set before
 * destroying it. Pages other than saved articles report loaded collections to the listener along
 * with their position.
 */
package com.sylavel.newskit.ui.collection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.annimon.stream.Stream;
import com.news.screens.analytics.models.ContainerInfo;
import com.news.screens.models.base.MenuItem;
import com.news.screens.ui.ApplicationHandler;
import com.news.screens.ui.BaseContainerView;
import com.sylavel.newskit.data.api.model.Collection;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

@Deprecated
public class CollectionPagerAdapter extends PagerAdapter {
    /**
     * Told which page position finished loading and with which collection.
     */
    public interface CollectionListener {
        void onCollectionLoaded(int position, @NonNull Collection collection);
    }

    @NonNull
    private static final String SAVED_ARTICLES_KEY = "saved-articles";
    @NonNull
    private final CollectionActivity context;
    @NonNull
    private final List<MenuItem> collections;
    @NonNull
    private final Set<CollectionView> collectionViews = Collections.newSetFromMap(new WeakHashMap<>());
    private boolean startWithNetwork;
    @Nullable
    private String theater;

    @Nullable
    private CollectionListener collectionListener;

    @Nullable
    private ContainerInfo.SourceInitiation sourceInitiation;

    public CollectionPagerAdapter(@NonNull CollectionActivity context,
                                  @NonNull List<MenuItem> collections,
                                  boolean startWithNetwork,
                                  @Nullable CollectionListener collectionListener,
                                  @Nullable String theater) {
        this.context = context;
        this.collections = collections;
        this.startWithNetwork = startWithNetwork;
        this.collectionListener = collectionListener;
        this.theater = theater;
    }

    /**
     * Declared to throw so it can serve as an rx Consumer. After willDestroy clears the listener,
     * late loads are silently dropped.
     */
    private void notifyCollectionLoaded(int position, Collection collection) throws Exception {
        if (collectionListener != null) {
            collectionListener.onCollectionLoaded(position, collection);
        }
    }

    /**
     * Overridable factory for regular pages. It requires a theater, and the check happens when a
     * page is created, not in the constructor.
     */
    @NonNull
    protected CollectionView createCollectionView(@NonNull Context context, @NonNull String itemId,
            @Nullable ApplicationHandler applicationHandler,
            boolean startWithNetwork,
            @NonNull Consumer<Collection> collectionLoadedListener) {
        if (theater == null) {
            throw new IllegalStateException("createCollectionView called with a null theater");
        }

        return new CollectionView(context, itemId, applicationHandler, startWithNetwork,
                collectionLoadedListener, theater, null, null);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Timber.i("destroyed collection %s", position);
        container.removeView((View) object);
        // Removed from the set before willDestroy so later lifecycle broadcasts skip it.
        collectionViews.remove(object);
        ((CollectionView) object).willDestroy();
    }

    @Override
    public int getCount() {
        return collections.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title is the MenuItem's name at the same index.
        return collections.get(position).getName();
    }

    /**
     * Affects only pages instantiated after this call; existing pages keep their earlier value.
     */
    public void setSourceInitiation(@Nullable ContainerInfo.SourceInitiation sourceInitiation) {
        this.sourceInitiation = sourceInitiation;
    }

    public void willAppear() {
        Stream.of(collectionViews).forEach(BaseContainerView::willAppear);
    }

    public void willDestroy() {
        Stream.of(collectionViews).forEach(BaseContainerView::willDestroy);
        // Dropping the listener stops load callbacks that arrive after the adapter is torn down.
        collectionListener = null;
    }

    public void willDisappear() {
        Stream.of(collectionViews).forEach(BaseContainerView::willDisappear);
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        Timber.d("instantiated collection %s", position);
        String itemId = collections.get(position).getId();
        CollectionView collectionView;
        // The saved-articles page bypasses createCollectionView, so it needs no theater and never
        // notifies the listener. The activity serves as both Context and ApplicationHandler.
        if (itemId.equals(SAVED_ARTICLES_KEY)) {
            collectionView = new BookmarkCollectionView(context, context, null);
        } else {
            collectionView = createCollectionView(context, itemId, context, startWithNetwork,
                    collection -> notifyCollectionLoaded(position, collection));
        }

        container.addView(collectionView);
        // Tags the view with its position.
        collectionView.setTag(position);
        collectionViews.add(collectionView);

        if (sourceInitiation != null) {
            collectionView.setSourceInitiation(sourceInitiation);
        } else {
            Timber.w("instantiateItem called with a null sourceInitiation. Skipping " +
                    "setSourceInitiation.");
        }

        return collectionView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the key object, so identity comparison is
        // enough.
        return view == object;
    }
}

/*
 * Pager adapter that makes one page per screen id. instantiateItem asks the subclass's getPageView
 * for each view, passing a force-network flag, load and error callbacks tied to that position, and
 * any saved Bundle for that screen. Pages that are BaseContainerView are tracked in screens.
 * destroyItem stops tracking them and records their screen id, so a later rebuild of that screen
 * no longer forces a network fetch. saveState and restoreState store per-screen state in a Bundle
 * keyed by screen id.
 */
package com.news.screens.ui.theater;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.news.screens.analytics.models.ContainerInfo;
import com.news.screens.models.base.App;
import com.news.screens.models.base.Screen;
import com.news.screens.ui.ApplicationHandler;
import com.news.screens.ui.BaseContainerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Class adapter class to serve up androidview pages, subclass
 * this to get full functionality for your app page component(s)
 *
 */
public abstract class TheaterAdapter<T extends Screen<?>> extends PagerAdapter {

    /**
     * Holds only pages that are BaseContainerView, in the order they were created, not by pager
     * position.
     */
    private final List<BaseContainerView<?>> screens = new ArrayList<>();
    /**
     * Ids are only ever added in this class, never removed, so once a screen's view has been
     * destroyed it is never forced to the network again.
     */
    private final Set<String> previouslyDestroyedScreens = new HashSet<>();

    @NonNull
    private final Context context;
    @NonNull
    private final Boolean startWithNetwork;
    @NonNull
    private final String theaterId;
    @NonNull
    private final List<String> screenIds;
    @NonNull
    private final App<?> app;
    @Nullable private final ApplicationHandler applicationHandler;
    /**
     * Set only by restoreState; while it is null, every page is built with no saved state.
     */
    @Nullable
    private Bundle theaterAdapterState;
    @NonNull
    private final ContainerInfo.SourceInitiation sourceInitiation;

    // Optional Listener For Screens Loading
    @Nullable
    private final ScreenLoadListener<T> screenLoadListener;

    /**
     * ScreenLoadListener to listen in on loading events
     *
     * @param <T> the type of screens
     */
    public interface ScreenLoadListener<T extends Screen<?>> {
        void onScreenLoaded(int position, @NonNull T screen);
        void onScreenFailed(int position, @NonNull Throwable e);
    }

    /**
     * Subclasses build the page view here; callbacks may be null, and theaterState is that
     * screen's Bundle from the last restore, or null.
     */
    @NonNull
    public abstract View getPageView(
            @NonNull final Context context,
            @NonNull final String theaterId,
            @NonNull final String screenId,
            int position,
            @NonNull final App<?> app,
            @NonNull final ContainerInfo.SourceInitiation sourceInitiation,
            final boolean forceFetch,
            @Nullable final Consumer<Screen<?>> loadCallback,
            @Nullable final Consumer<Throwable> errorCallback,
            @Nullable final ApplicationHandler appHandler,
            @Nullable final Bundle theaterState);

    public TheaterAdapter(@NonNull final Context context,
                          @NonNull final String theaterId,
                          @NonNull final List<String> screenIds,
                          @NonNull final App<?> app,
                          final boolean startWithNetwork,
                          @NonNull final ContainerInfo.SourceInitiation sourceInitiation,
                          @Nullable final ScreenLoadListener<T> screenLoadListener,
                          @Nullable final ApplicationHandler applicationHandler) {
        this.context = context;
        this.startWithNetwork = startWithNetwork;
        this.theaterId = theaterId;
        this.screenIds = screenIds;
        this.app = app;
        this.sourceInitiation = sourceInitiation;
        this.screenLoadListener = screenLoadListener;
        this.applicationHandler = applicationHandler;
    }

    /**
     * Returns the entry stored under screenId only if it is a Bundle; a missing entry or no
     * restored state gives null, because instanceof is false for null.
     */
    @Nullable
    private Bundle getSavedScreenState(@NonNull String screenId) {
        Bundle result;
        if (theaterAdapterState != null && theaterAdapterState.getParcelable(screenId) instanceof Bundle) {
            result = (Bundle) theaterAdapterState.getParcelable(screenId);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * The cast to T is unchecked and erased, so a screen of the wrong type only fails inside the
     * listener. The listener is checked for null each time the callback runs.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Consumer<Screen<?>> buildLoadCallbackForPosition(final int position) {
        return screen -> {
            if (screenLoadListener != null) {
                screenLoadListener.onScreenLoaded(position, (T) screen);
            }
        };
    }

    @NonNull
    public Consumer<Throwable> buildErrorCallbackForPosition(final int position) {
        return e -> {
            if (screenLoadListener != null) {
                screenLoadListener.onScreenFailed(position, e);
            }
        };
    }

    /**
     * Example: with startWithNetwork true, screen "a" is forced on its first build; after
     * destroyItem has recorded "a", building it again returns false.
     */
    public boolean checkInstantiateItemForcingNetwork(@NonNull final String screenId) {
        return startWithNetwork && !previouslyDestroyedScreens.contains(screenId);
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup collection, final int position, @NonNull final Object view) {
        Timber.v("destroyed collection %s", position);

        collection.removeView((View) view);

        if (view instanceof BaseContainerView) {
            final BaseContainerView<?> bcv = (BaseContainerView<?>) view;

            // remove returns false for views this adapter never tracked or already dropped, so
            // willDestroy runs at most once per tracked view.
            if (screens.remove(bcv)) {
                // let the removed view clean itself up
                bcv.willDestroy();

                // Skips views whose screen is null, which can happen if the screen never loaded,
                // so that no null id is recorded.
                if (bcv.getScreen() instanceof Screen) {
                    previouslyDestroyedScreens.add(bcv.getScreen().id);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // The page count comes straight from screenIds, so that list decides which positions
        // exist.
        return screenIds.size();
    }

    /**
     * Returns the live list; changing it changes which views are saved and torn down.
     */
    public List<BaseContainerView<?>> getScreens() {
        return screens;
    }

    @Override
    public void restoreState(@Nullable final Parcelable state, @Nullable final ClassLoader loader) {
        // A non-Bundle or null state is ignored, and any earlier restored state is kept.
        if (state instanceof Bundle) {
            theaterAdapterState = (Bundle) state;
        }
    }

    @NonNull
    @Override
    public Parcelable saveState() {
        // save the screen adaptor state using the screenId as key
        // this state can be used as a base configuration for future restore.
        final Bundle state = new Bundle();

        // Only views still tracked are saved, so screens destroyed before this call lose their
        // state; views with no loaded screen are skipped.
        for (final BaseContainerView<?> screenView : screens) {
            if (!(screenView.getScreen() instanceof Screen)) continue;
            state.putParcelable(screenView.getScreen().getId(), screenView.onSaveInstanceState());
        }
        return state;
    }

    /**
     * helper function to clean out the reference in the pager adapter
     */
    public void willDestroy()
    {
        // Tears down every tracked view and empties the list, but does not add their ids to
        // previouslyDestroyedScreens.
        for(final BaseContainerView<?> screen : screens)
        {
            screen.willDestroy();
        }
        screens.clear();
    }

    @Override
    @NonNull
    public View instantiateItem(@NonNull final ViewGroup collection, final int position) {
        // set the view for this position
        final String screenId = screenIds.get(position);
        // The saved state is looked up by screen id, not by position, so it still matches if a
        // screen's position changes.
        final View page = getPageView(
                this.context,
                theaterId,
                screenId,
                position,
                this.app,
                this.sourceInitiation,
                checkInstantiateItemForcingNetwork(screenId),
                buildLoadCallbackForPosition(position),
                buildErrorCallbackForPosition(position),
                this.applicationHandler,
                getSavedScreenState(screenId));

        Timber.d("Instantiated screen %s", screenId);

        collection.addView(page);
        // The position is stored as the view's tag, so other code can find a page's index from the
        // view.
        page.setTag(position);

        // Pages that are not BaseContainerView are added to the pager but not tracked, so they are
        // never saved and never get willDestroy.
        if (page instanceof BaseContainerView) {
            final BaseContainerView<?> container = ((BaseContainerView) page);
            screens.add(container);
            container.setSourceInitiation(sourceInitiation);
        }

        return page;
    }

    @Override
    public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }
}

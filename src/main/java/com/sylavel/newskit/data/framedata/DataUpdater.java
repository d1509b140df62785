/*
 * Polls a DataService for the values behind a list of ids and hands each result to a listener,
 * pausing while the hosting Activity is not resumed. DataUpdater holds one cache that is shared by
 * every UpdateRequest it creates. A request first replays the cached values for its ids, then
 * starts an interval stream. The CacheValuesParser writes each result into the cache before the
 * listener sees it. A request is live as soon as it is built and keeps running until cancel is
 * called.
 */
package com.sylavel.newskit.data.framedata;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.news.screens.repository.config.SchedulersProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DataUpdater<T> {

    private static final int DEFAULT_REFRESH_INTERVAL_SECONDS = 10;

    /**
     * Shared by all requests from this updater, so a new request can show values fetched earlier
     * by another request for the same id.
     */
    private final Map<String, T> cache = new HashMap<>();
    private final DataService<T> dataService;
    private final SchedulersProvider schedulersProvider;

    public DataUpdater(@NonNull DataService<T> dataService,
                        @NonNull SchedulersProvider schedulersProvider) {
        this.dataService = dataService;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Building the request subscribes it at once, so the listener receives the cached values
     * before this method returns.
     */
    @NonNull
    public UpdateRequest<T> getUpdateRequest(@NonNull View view,
                                                    @NonNull List<String> ids,
                                                    @NonNull DataUpdateListener<T> listener,
                                                    int intervalInSeconds,
                                                    CacheValuesParser<T> parser) {
        return new UpdateRequest<T>(view, dataService, schedulersProvider, ids,
                listener, intervalInSeconds, cache, parser);
    }

    public static final class UpdateRequest<T> implements Application.ActivityLifecycleCallbacks {
        private boolean activityVisible;
        private final Disposable disposable;
        private final @Nullable Activity targetActivity;
        private final Application application;

        private UpdateRequest(@NonNull View view,
                                        @NonNull DataService<T> dataService,
                                        @NonNull SchedulersProvider schedulersProvider,
                                        @NonNull List<String> idsTemp,
                                        @NonNull DataUpdateListener<T> listener,
                                        int intervalInSeconds,
                                        @NonNull Map<String, T> cache,
                                        CacheValuesParser<T> parser) {
            Timber.d("Request created %s", idsTemp.toString());
            Context context = view.getContext();
            application = ((Application) context.getApplicationContext());
            Activity foundActivity = null;

            // Walks the wrapper chain down to the base context, and each Activity met replaces the
            // previous one, so the innermost Activity wins. If none is found, visibility stays
            // false and every polling tick is dropped, leaving the listener with only the cached
            // initial values.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    foundActivity = (Activity) context;
                }

                context = ((ContextWrapper) context).getBaseContext();
            }

            if (foundActivity != null) {
                this.targetActivity = foundActivity;
                application.registerActivityLifecycleCallbacks(this);
                activityVisible = true;
            } else {
                targetActivity = null;
                activityVisible = false;
            }

            List<T> initialValues = new ArrayList<>();

            // Keeps the order of ids and skips ids not in the cache, so the list can be shorter or
            // empty: ids [A, B] with only B cached give [value of B].
            for (String id : idsTemp) {
                if (cache.containsKey(id)) {
                    initialValues.add(cache.get(id));
                }
            }

            listener.onDataUpdated(initialValues);

            // The first tick fires at once and later ones follow every interval; a non-positive
            // interval falls back to ten seconds, so 0 or -5 both poll every ten seconds. Ticks
            // that arrive while paused are dropped, so after resume the next fetch waits for the
            // next tick. flatMap lets a fetch start before the previous one completes, and results
            // are delivered as each one finishes.
            disposable = Observable.interval(0, intervalInSeconds <= 0 ? DEFAULT_REFRESH_INTERVAL_SECONDS : intervalInSeconds, TimeUnit.SECONDS)
                    .subscribeOn(schedulersProvider.highPriorityScheduler())
                    .filter(tick -> activityVisible)
                    .flatMap(tick -> dataService.getDataValues(idsTemp))
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(errors -> errors.flatMap(throwable -> {
                        // The whole chain is resubscribed one refresh period after any service
                        // error. Polling then restarts with an immediate tick, and the listener
                        // hears every error, but the stream never ends because of one.
                        Timber.e("Service ERROR for %s", idsTemp.toString());
                        listener.onError(throwable);
                        return Observable.timer(intervalInSeconds <= 0 ? DEFAULT_REFRESH_INTERVAL_SECONDS : intervalInSeconds, TimeUnit.SECONDS);
                    }))
                    .subscribe(values -> {
                                        parser.parseCache(cache, values);
                                        listener.onDataUpdated(values);
                                    },
                            throwable -> listener.onError(throwable));
        }

        /**
         * Disposing stops polling. The lifecycle registration made in the constructor stays on the
         * Application until this runs.
         */
        public void cancel() {
            Timber.d("Request canceled");
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            application.unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        /**
         * Only the Activity found at construction changes visibility, and the filter in the
         * polling chain reads this flag on each tick.
         */
        @Override
        public void onActivityResumed(Activity activity) {
            if (activity == targetActivity) {
                activityVisible = true;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity == targetActivity) {
                activityVisible = false;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

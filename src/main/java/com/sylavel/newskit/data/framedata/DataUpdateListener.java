package com.sylavel.newskit.data.framedata;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Receives the values of a {@link DataUpdater.UpdateRequest}: the cached ones at once, then each
 * update.
 */
public interface DataUpdateListener<T> {
    void onDataUpdated(@NonNull List<T> values);

    void onError(@NonNull Throwable throwable);
}

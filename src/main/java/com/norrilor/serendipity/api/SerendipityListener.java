package com.norrilor.serendipity.api;

import androidx.annotation.NonNull;

/**
 * Told how a request the app made (e.g. notifyConsumption) ended.
 */
public interface SerendipityListener {
    void onSuccess();

    void onError(@NonNull SerendipityError serendipityError, @NonNull String errorString);
}

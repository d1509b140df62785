package com.sylavel.newskit.data.framedata;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

/**
 * Stores fetched values in the updater's cache, keyed by their symbol.
 */
public interface CacheValuesParser<T> {
    void parseCache(@NonNull Map<String, T> cache, @NonNull List<T> values);
}

package com.news.screens.repository.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.news.screens.repository.network.query.ScreenQuery;

import java.io.Serializable;
import java.util.Map;

/**
 * One endpoint of the content API: its {@link #getEndpointConfig() type} and a URL template. The
 * template's "%s" takes the requested id and each "{key}" of the params map is replaced by its value,
 * e.g. "https://host/apps/{app}/theaters/{theater}".
 */
public class EndpointConfig implements Serializable {
    @NonNull private final EndpointType endpointConfig;
    @NonNull private final String url;

    public EndpointConfig(@NonNull EndpointType endpointConfig, @NonNull String url) {
        this.endpointConfig = endpointConfig;
        this.url = url;
    }

    @NonNull
    public EndpointType getEndpointConfig() {
        return endpointConfig;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String endpointForId(@NonNull String id, @Nullable Map<String, String> params) {
        return endpointForId(id, params, null);
    }

    /** The URL for {@code id}; a POST with a {@code screenQuery} gets the same URL (the query goes in the body). */
    @NonNull
    public String endpointForId(@NonNull String id, @Nullable Map<String, String> params, @Nullable ScreenQuery screenQuery) {
        String result = url.replace("%s", id);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                if (key.startsWith("{") && key.endsWith("}") && entry.getValue() != null) {
                    result = result.replace(key, entry.getValue());
                }
            }
        }
        return result;
    }
}

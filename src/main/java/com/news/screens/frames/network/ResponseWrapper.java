package com.news.screens.frames.network;

import androidx.annotation.NonNull;

import okhttp3.Response;

/** A network answer as CallStartWithCached compares them (by URL and ETag). */
public interface ResponseWrapper {
    @NonNull
    Response okHttpResponse();

    /** The wrapped answer itself. */
    @NonNull
    Object getResponse();
}

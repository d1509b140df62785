package com.news.screens.frames.network;

import androidx.annotation.NonNull;

import okhttp3.Response;

/** An OkHttp response as a {@link ResponseWrapper}. */
public class ResponseWrapperOkHttp implements ResponseWrapper {
    @NonNull private final Response response;

    public ResponseWrapperOkHttp(@NonNull Response response) {
        this.response = response;
    }

    @NonNull
    @Override
    public Response okHttpResponse() {
        return response;
    }

    @NonNull
    @Override
    public Object getResponse() {
        return response;
    }
}

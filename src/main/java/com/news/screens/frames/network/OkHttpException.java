package com.news.screens.frames.network;

import androidx.annotation.NonNull;

import okhttp3.Response;

/** An HTTP answer that is not successful (status outside 2xx). */
public class OkHttpException extends Exception {
    @NonNull private final transient Response response;

    public OkHttpException(@NonNull Response response) {
        super("HTTP " + response.code() + " for " + response.request().url());
        this.response = response;
    }

    @NonNull
    public Response getResponse() {
        return response;
    }
}

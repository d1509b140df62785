/*
 * Retrofit interface that loads a list of articles from a full URL given on each call, wrapping
 * the result in a Response so status and headers stay available. The three methods differ only in
 * the header added from AppConfig: none, FORCE_NETWORK_HEADER or STALE_CACHE_HEADER.
 */
package com.sylavel.newskit.data.api;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.news.screens.AppConfig;
import com.sylavel.newskit.data.api.model.Article;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface MppService {

    @NonNull
    @GET
    @CheckResult
    Observable<Response<List<Article>>> getArticles(@NonNull @Url String nextPage);

    @NonNull
    @GET
    @CheckResult
    @Headers(AppConfig.FORCE_NETWORK_HEADER)
    Observable<Response<List<Article>>> getArticlesNoCached(@NonNull @Url String nextPage);

    @NonNull
    @GET
    @CheckResult
    @Headers(AppConfig.STALE_CACHE_HEADER)
    Observable<Response<List<Article>>> getArticlesCached(@NonNull @Url String nextPage);
}

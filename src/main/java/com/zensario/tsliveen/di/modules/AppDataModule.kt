/*
 * Builds the app's network and data layer as singletons. One OkHttpClient, which adds an
 * access-token header to each request, is shared by every Retrofit service here. Each service gets
 * its own Retrofit instance on the base URL from resources, and only the brand config service uses
 * a Gson with a custom StreamDto adapter. Repositories are built on top of those services, so
 * asking for a repository makes Dagger create the client, then the service, then the repository.
 */
package com.zensario.tsliveen.di.modules

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.livegames.data.LiveGamesRepositoryImpl
import com.zensario.tsliveen.ui.newssection.data.NewsRepositoryImpl
import com.zensario.tsliveen.ui.podcasts.repository.PodcastsRepositoryImplementation
import com.zensario.tsliveen.ui.videosection.data.VideoRepositoryImpl
import com.wd.mobile.core.data.brand.network.StreamDto
import com.wd.mobile.core.domain.api.BrandConfigService
import com.wd.mobile.core.domain.api.LiveGamesService
import com.wd.mobile.core.domain.api.LiveStationsService
import com.wd.mobile.core.domain.api.NewsService
import com.wd.mobile.core.domain.api.PodcastsService
import com.wd.mobile.core.domain.api.VideoService
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.core.domain.live_games.LiveGamesRepository
import com.wd.mobile.core.domain.repository.NewsRepository
import com.wd.mobile.core.domain.repository.VideoSectionRepository
import com.wd.mobile.core.domain.repository.podcasts.PodcastsRepository
import com.wd.mobile.core.ext.logDebug
import com.wd.mobile.core.util.gson.PolymorphicJsonAdapter
import com.wd.mobile.player.media.data.MediaDatabase
import dagger.Module
import dagger.Provides
import java.net.UnknownHostException
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal class AppDataModule {

    @Provides
    @Singleton
    fun provideConfigService(client: OkHttpClient, context: Context): BrandConfigService {
        // Every StreamDto in a config response is decoded through this adapter rather than through
        // Gson's default reflective mapping.
        val typeAdapter = PolymorphicJsonAdapter<StreamDto>(
            StreamDto::class,
        )
        // Retrofit rejects a base URL whose path does not end in a slash, so the api_base_url
        // resource must keep its trailing slash or this provider throws when first requested.
        return Retrofit
            .Builder().baseUrl(context.getString(R.string.api_base_url))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(StreamDto::class.java, typeAdapter)
                        .create()
                )
            )
            .client(client)
            .build()
            .create(BrandConfigService::class.java)
    }

    @Provides
    @Singleton
    fun provideLiveGamesRepository(
        liveGamesService: LiveGamesService,
        placeholderManager: PlaceholderManager
    ): LiveGamesRepository {
        return LiveGamesRepositoryImpl(liveGamesService, placeholderManager);
    }

    @Provides
    @Singleton
    fun provideLiveGamesService(client: OkHttpClient, context: Context): LiveGamesService {
        // A plain Gson converter maps responses by field name with no custom adapters, and the
        // remaining services repeat this same setup.
        return Retrofit
            .Builder().baseUrl(context.getString(R.string.api_base_url))
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .client(client)
            .build()
            .create(LiveGamesService::class.java)
    }

    @Provides
    @Singleton
    fun provideLiveService(client: OkHttpClient, context: Context): LiveStationsService {
        return Retrofit
            .Builder()
            .baseUrl(context.getString(R.string.api_base_url))
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .client(client)
            .build()
            .create(LiveStationsService::class.java)
    }

    /**
     * This is a singleton, so one NewsRepository tied to the "zensario" value serves the whole
     * app.
     */
    @Provides
    @Singleton
    fun provideNewsRepository(newsArticleService: NewsService): NewsRepository {
        return NewsRepositoryImpl(newsArticleService, "zensario")
    }

    @Provides
    @Singleton
    fun provideNewsService(client: OkHttpClient, context: Context): NewsService {
        return Retrofit
            .Builder().baseUrl(context.getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()
            .create(NewsService::class.java)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(context: Context): OkHttpClient {
        // The builder is created outside the try so that a client is returned even if adding the
        // interceptor throws, in which case that client sends no token header.
        val okHttpClient = OkHttpClient.Builder()
        try {
            okHttpClient.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // This body runs once per outgoing request, and the token is read from string
                    // resources on every call rather than cached.
                    val token = context.getString(R.string.api_v1_token)
                    // newBuilder copies the original request, and addHeader appends the token
                    // under TOKEN_HEADER_KEY, so a request that already carries that header ends
                    // up with two values for it.
                    val updatedHeaders = chain.request().newBuilder().addHeader(
                        TOKEN_HEADER_KEY, token
                    ).build()
                    logDebug("okhttp.OkHttpClient", "headers: ${updatedHeaders.headers}")
                    logDebug("okhttp.OkHttpClient", "chain: ${chain.request().headers}")
                    // Proceeding with the rebuilt request instead of chain.request() is what lets
                    // the added header reach later interceptors and the server.
                    return chain.proceed(updatedHeaders)
                }

            })
        } catch (e: UnknownHostException) {
            // When registering the interceptor throws, the error is logged and recorded to
            // Crashlytics, and execution falls through to build the client.
            logDebug("Okhttp", "Unable to resolve host \"api.example\": No address associated with hostname, e: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log("OkHttp: UnknownHostException: ${e.message}")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            FirebaseCrashlytics.getInstance().log("OkHttp: unknown exception for okhttp client:: ${e.message}")
            logDebug("Okhttp", "unknown exception for okhttp client: ${e.message}")
        }
        return okHttpClient.build()
    }


    @Provides
    @Singleton
    fun providePodcastsRepository(context: Context, podcastsService: PodcastsService, podcastsDb: MediaDatabase): PodcastsRepository {
        return PodcastsRepositoryImplementation(context, podcastsService, podcastsDb)
    }

    @Provides
    @Singleton
    fun providePodcastsService(client: OkHttpClient, context: Context): PodcastsService {
        return Retrofit
            .Builder().baseUrl(context.getString(R.string.api_base_url))
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .client(client)
            .build()
            .create(PodcastsService::class.java)
    }

    @Provides
    @Singleton
    fun provideVideoRepository(videoService: VideoService): VideoSectionRepository {
        // The repository gets the same fixed "zensario" literal that the news repository receives
        // above.
        return VideoRepositoryImpl(videoService, "zensario")
    }

    @Provides
    @Singleton
    fun provideVideoService(client: OkHttpClient, context: Context): VideoService {
        return Retrofit
            .Builder().baseUrl(context.getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()
            .create(VideoService::class.java)
    }
}

/**
 * This is a top-level constant, so the interceptor and other code in the same Kotlin module share
 * one header name.
 */
internal const val TOKEN_HEADER_KEY = "x-access-token"

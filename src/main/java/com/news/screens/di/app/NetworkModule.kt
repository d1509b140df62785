/*
 * Builds the OkHttp clients used for screen data, images, a secondary cache and frames, plus the
 * Network that wraps the default client. The clients draw on injected interceptor sets:
 * "interceptors" are added as application interceptors and "network-interceptors" as network
 * interceptors. This module adds CustomHttpSettingsInterceptor to the first set. Only the default
 * client sets timeouts and certificate pinning from config; the others keep OkHttp's defaults. All
 * clients except the secondary one share the same singleton Cache.
 */
package com.news.screens.di.app

import com.news.screens.SKAppConfig
import com.news.screens.repository.network.Network
import com.news.screens.repository.network.OkHttpNetwork
import com.news.screens.repository.network.RequestBuilder
import com.news.screens.repository.network.RequestBuilderImpl
import com.news.screens.repository.offline.ForceCacheabilityInterceptor
import com.news.screens.settings.CustomHttpSettings
import com.news.screens.util.CustomHttpSettingsInterceptor
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The dagger module that provides network components like [Network]
 */
@Module(includes = [AbstractNetworkModule::class])
class NetworkModule {

    @Provides
    @IntoSet
    @Named("interceptors")
    fun provideCustomHttpSettingsInterceptor(customHttpSettings: CustomHttpSettings): Interceptor {
        // Joins the "interceptors" set, so it runs in each client that adds that set: the default,
        // image and secondary-cache clients, but not the frame client.
        return CustomHttpSettingsInterceptor(customHttpSettings)
    }

    @Provides
    @Singleton
    fun provideDefaultClient(cache: Cache,
                             appConfig: SKAppConfig,
                             certificatePinner: CertificatePinner,
                             @Named("interceptors") interceptors: Set<@JvmSuppressWildcards Interceptor>,
                             @Named("network-interceptors") networkInterceptors: Set<@JvmSuppressWildcards Interceptor>
    ): OkHttpClient {
        // Timeouts are config values in milliseconds; for example, a connectTimeout of 15000 waits
        // 15 seconds. OkHttp treats 0 as no timeout.
        val builder = OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(appConfig.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(appConfig.readTimeout.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(appConfig.writeTimeout.toLong(), TimeUnit.MILLISECONDS)
            .certificatePinner(certificatePinner)

        // Application interceptors run once per call, even when the response comes from the cache.
        // Network interceptors run only when a request goes over the network. Both kinds run in
        // the order the set iterates.
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        networkInterceptors.forEach {
            builder.addNetworkInterceptor(it)
        }

        return builder.build()
    }

    @Provides
    @Named("imageDownloader")
    @Singleton
    fun provideImageDownloaderClient(cache: Cache, @Named("interceptors") interceptors: Set<@JvmSuppressWildcards Interceptor>, @Named("network-interceptors") networkInterceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient {
        // Same cache and interceptors as the default client, but with OkHttp's default timeouts
        // and no certificate pinner.
        val builder = OkHttpClient.Builder()
            .cache(cache)

        interceptors.forEach {
            builder.addInterceptor(it)
        }
        networkInterceptors.forEach {
            builder.addNetworkInterceptor(it)
        }

        return builder.build()
    }

    @Provides
    @Named("secondaryCache")
    @Singleton
    fun provideClientWithSecondaryCache(
        @Named("secondaryCache") cache: Cache,
        @Named("interceptors") interceptors: Set<@JvmSuppressWildcards Interceptor>,
        @Named("network-interceptors") networkInterceptors: Set<@JvmSuppressWildcards Interceptor>
    ): OkHttpClient {
        // Uses the separate named secondary Cache, so this client's responses are stored apart
        // from the other clients'.
        val builder = OkHttpClient.Builder()
            .cache(cache)

        interceptors.forEach {
            builder.addInterceptor(it)
        }
        networkInterceptors.forEach {
            builder.addNetworkInterceptor(it)
        }

        return builder.build()
    }

    @Provides
    @Singleton
    fun provideNetwork(client: OkHttpClient, requestBuilder: RequestBuilder): Network {
        // Wraps the unqualified default client, the one with config timeouts and pinning.
        return OkHttpNetwork(client, requestBuilder)
    }

    @Provides
    @Singleton
    fun provideRequestBuilder(): RequestBuilder {
        return RequestBuilderImpl()
    }

    @Provides
    @Named("FrameHttpClient")
    @Singleton
    fun provideFrameHttpClient(cache: Cache, @Named("network-interceptors") networkInterceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient {
        // Adds ForceCacheabilityInterceptor before the injected network interceptors, which makes
        // it the outermost network interceptor: it sees each request first and each response last.
        // No application interceptors are added to this client.
        val builder = OkHttpClient.Builder()
            .cache(cache)
            .addNetworkInterceptor(ForceCacheabilityInterceptor())

        networkInterceptors.forEach {
            builder.addNetworkInterceptor(it)
        }

        return builder.build()
    }
}

/*
 * Builds the concrete remote media objects that GoogleRemoteMediaDynamicProvider receives as
 * GoogleRemoteMedia-qualified Providers. None of these bindings has a scope, so each request
 * constructs a new object. Several methods take unqualified arguments such as the data source
 * factory, music source and model transform. Those come from the scoped bindings in
 * GoogleRemoteMediaDynamicProviderModule, which call back into the dynamic provider and so into
 * this module. Two bindings pick between a cast and a plain ExoPlayer implementation from
 * GoogleRemoteMediaConfig.
 */
package com.sylavel.newskit.remotemedia.di

import android.app.Application
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.audio.api.AudioHelper
import com.sylavel.newskit.audio.api.AudioIntentHelper
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaBrowserHelperImpl
import com.sylavel.newskit.audio.api.MediaNotificationHelper
import com.sylavel.newskit.audio.api.PlayerManager
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerManagerImpl
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerNotificationHelper
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper
import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepository
import com.sylavel.newskit.remotemedia.GoogleRemoteMediaConfig
import com.sylavel.newskit.remotemedia.NKGoogleRemoteMediaService
import com.sylavel.newskit.remotemedia.PackageValidator
import com.sylavel.newskit.remotemedia.PackageValidatorImpl
import com.sylavel.newskit.remotemedia.R
import com.sylavel.newskit.remotemedia.api.CastNotificationHelper
import com.sylavel.newskit.remotemedia.api.CastPlayerManagerImpl
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaSessionConnectorHelper
import com.sylavel.newskit.remotemedia.api.YouTubeCastManager
import com.sylavel.newskit.remotemedia.api.YouTubeCastManagerImpl
import com.sylavel.newskit.remotemedia.library.JsonSource
import com.sylavel.newskit.remotemedia.library.MusicSource
import dagger.Module
import dagger.Provides

/**
 * Default implementations for the remote media dynamic provider.
 */
@Module
class GoogleRemoteMediaDynamicProviderDefaultsModule {

    /**
     * The second argument is the package name plus a fixed suffix, so it follows the host app:
     * com.example.app gives com.example.app.albumartprovider.
     */
    @Provides
    @GoogleRemoteMedia
    fun provideAutomotiveMediaModelTransform(
        gson: Gson,
        application: Application
    ): GoogleRemoteMediaModelTransform =
        GoogleRemoteMediaModelTransform(
            gson,
            "${application.packageName}.albumartprovider"
        )

    /**
     * The user agent is built from the app's visible label, not its package name. The null third
     * argument means no transfer listener is attached.
     */
    @Provides
    @GoogleRemoteMedia
    fun providesDefaultDataSourceFactory(application: Application): DefaultDataSourceFactory =
        DefaultDataSourceFactory(
            application,
            Util.getUserAgent(
                application,
                application.applicationInfo.loadLabel(application.packageManager).toString()
            ),
            null
        )

    @Provides
    @GoogleRemoteMedia
    fun providesAutomotiveMediaSessionConnectorHelper(
        application: Application,
        defaultDataSourceFactory: DefaultDataSourceFactory,
        mediaSource: MusicSource,
        transform: GoogleRemoteMediaModelTransform
    ): GoogleRemoteMediaSessionConnectorHelper =
        GoogleRemoteMediaSessionConnectorHelper(
            application,
            defaultDataSourceFactory,
            mediaSource,
            transform
        )

    @GoogleRemoteMedia
    @Provides
    fun providesMusicSource(
        googleRemoteMediaRepository: GoogleRemoteMediaRepository,
        transform: GoogleRemoteMediaModelTransform
    ): MusicSource =
        JsonSource(
            googleRemoteMediaRepository,
            transform
        )

    /**
     * Reads isChromecastEnabled when the manager is built, and that instance keeps the
     * implementation chosen then.
     */
    @Provides
    @GoogleRemoteMedia
    fun provideCastPlayerManager(
        application: Application,
        config: GoogleRemoteMediaConfig,
        connectorHelper: MediaSessionConnectorHelper,
        listener: AnalyticsListener,
        transform: GoogleRemoteMediaModelTransform,
        audioHelper: AudioHelper
    ): PlayerManager {
        return if (config.isChromecastEnabled()
        ) {
            CastPlayerManagerImpl(
                application,
                connectorHelper,
                listener,
                transform,
                audioHelper
            )
        } else {
            // The plain ExoPlayer manager takes no model transform; only the cast manager is given
            // one.
            ExoPlayerManagerImpl(
                application,
                connectorHelper,
                listener,
                audioHelper
            )
        }
    }

    /**
     * The callers allowed to browse media are read from the allowed_media_browser_callers XML
     * resource of this module.
     */
    @Provides
    @GoogleRemoteMedia
    fun providesPackageValidator(application: Application): PackageValidator =
        PackageValidatorImpl(application, R.xml.allowed_media_browser_callers)

    /**
     * Passes NKGoogleRemoteMediaService as the service class the helper is built for.
     */
    @Provides
    @GoogleRemoteMedia
    fun provideMediaBrowserHelper(application: Application): MediaBrowserHelper =
        MediaBrowserHelperImpl(application, NKGoogleRemoteMediaService::class.java)

    @Provides
    @GoogleRemoteMedia
    fun provideCastMediaNotificationHelper(
        application: Application,
        config: GoogleRemoteMediaConfig,
        versionChecker: VersionChecker,
        intentHelper: AudioIntentHelper,
        imageLoader: ImageLoader
    ): MediaNotificationHelper {
        // Uses the same isChromecastEnabled test as the player manager, so with an unchanged
        // config the notification helper matches the player type. Both branches take the same five
        // arguments.
        return if (config.isChromecastEnabled()) CastNotificationHelper(
            application,
            config,
            versionChecker,
            intentHelper,
            imageLoader
        ) else ExoPlayerNotificationHelper(
            application,
            config,
            versionChecker,
            intentHelper,
            imageLoader
        )
    }

    @Provides
    @GoogleRemoteMedia
    fun provideYouTubeCastManager(application: Application): YouTubeCastManager =
        YouTubeCastManagerImpl(application)
}

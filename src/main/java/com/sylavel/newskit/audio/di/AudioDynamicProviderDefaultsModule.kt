/*
 * Supplies the stock implementation of each audio service under the NewsKit qualifier, which are
 * the bindings that AudioDynamicProvider's Provider fields receive. None of these methods carries
 * a scope, so every request, including each Provider.get() from the dynamic provider, builds a new
 * object. The defaults depend on each other by type: the player manager takes a session connector
 * helper, an analytics listener and an audio helper, the session manager takes a player manager,
 * and the notification helper takes an intent helper and the audio config.
 */
package com.sylavel.newskit.audio.di

import android.app.Application
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.news.screens.events.EventBus
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.audio.AudioConfig
import com.sylavel.newskit.audio.api.AudioHelper
import com.sylavel.newskit.audio.api.AudioHelperImpl
import com.sylavel.newskit.audio.api.AudioIntentHelper
import com.sylavel.newskit.audio.api.AudioIntentHelperImpl
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaBrowserHelperImpl
import com.sylavel.newskit.audio.api.MediaControllerManager
import com.sylavel.newskit.audio.api.MediaControllerManagerImpl
import com.sylavel.newskit.audio.api.MediaModelTransform
import com.sylavel.newskit.audio.api.MediaModelTransformImpl
import com.sylavel.newskit.audio.api.MediaNotificationHelper
import com.sylavel.newskit.audio.api.MediaSessionManager
import com.sylavel.newskit.audio.api.MediaSessionManagerImpl
import com.sylavel.newskit.audio.api.PlayerManager
import com.sylavel.newskit.audio.api.exoPlayer.ExoAnalyticsListener
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerManagerImpl
import com.sylavel.newskit.audio.api.exoPlayer.ExoPlayerNotificationHelper
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelperImpl
import dagger.Module
import dagger.Provides

@Module
class AudioDynamicProviderDefaultsModule {

    @NewsKit
    @Provides
    fun provideAnalyticsListener(eventBus: EventBus): AnalyticsListener = ExoAnalyticsListener(eventBus)

    @NewsKit
    @Provides
    fun provideAudioHelper(application: Application, imageLoader: ImageLoader): AudioHelper = AudioHelperImpl(application, imageLoader)

    @NewsKit
    @Provides
    fun provideAudioIntentHelper(application: Application): AudioIntentHelper = AudioIntentHelperImpl(application)

    @NewsKit
    @Provides
    fun provideMediaBrowserHelper(application: Application): MediaBrowserHelper = MediaBrowserHelperImpl(application)

    /**
     * Parameters in this module carry no qualifier, so Dagger resolves them against unqualified
     * bindings of those types, never against the NewsKit bindings declared here; the
     * MediaBrowserHelper passed in is therefore not necessarily this module's default.
     */
    @NewsKit
    @Provides
    fun provideMediaControllerManager(application: Application, mediaBrowserHelper: MediaBrowserHelper): MediaControllerManager = MediaControllerManagerImpl(application, mediaBrowserHelper)

    /**
     * The only default built with no inputs, so it never depends on anything else in the graph.
     */
    @NewsKit
    @Provides
    fun provideMediaModelTransform(): MediaModelTransform = MediaModelTransformImpl()

    @NewsKit
    @Provides
    fun provideMediaNotificationHelper(application: Application,
                                       audioConfig: AudioConfig,
                                       versionChecker: VersionChecker,
                                       audioIntentHelper: AudioIntentHelper,
                                       imageLoader: ImageLoader
    ): MediaNotificationHelper = ExoPlayerNotificationHelper(application, audioConfig, versionChecker, audioIntentHelper, imageLoader)

    /**
     * The transform comes from the unqualified MediaModelTransform binding, so whatever the graph
     * supplies for that type is what the connector helper works with.
     */
    @NewsKit
    @Provides
    fun provideMediaSessionConnectorHelper(transform: MediaModelTransform): MediaSessionConnectorHelper = MediaSessionConnectorHelperImpl(transform)

    @NewsKit
    @Provides
    fun provideMediaSessionManager(application: Application, playerManager: PlayerManager): MediaSessionManager = MediaSessionManagerImpl(application, playerManager)

    /**
     * Needs three of the other service types; provideMediaSessionManager asks for an unqualified
     * PlayerManager, so it does not receive this method's result directly.
     */
    @NewsKit
    @Provides
    fun providePlayerManager(application: Application, connectorHelper: MediaSessionConnectorHelper, analyticsListener: AnalyticsListener, audioHelper: AudioHelper): PlayerManager = ExoPlayerManagerImpl(application, connectorHelper, analyticsListener, audioHelper)


}

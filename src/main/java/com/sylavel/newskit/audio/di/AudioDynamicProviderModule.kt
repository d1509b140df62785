/*
 * Exposes the audio services to the audio subcomponent without a qualifier by forwarding each
 * binding to the matching method of the module's dynamic provider, so whatever an
 * AudioDynamicProvider subclass returns is what gets injected. Every binding except
 * MediaControllerManager is AudioScope, so each of those is fetched from the provider once per
 * subcomponent and reused afterwards.
 */
package com.sylavel.newskit.audio.di

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.news.screens.di.app.DynamicProviderModule
import com.sylavel.newskit.audio.api.AudioHelper
import com.sylavel.newskit.audio.api.AudioIntentHelper
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaControllerManager
import com.sylavel.newskit.audio.api.MediaModelTransform
import com.sylavel.newskit.audio.api.MediaNotificationHelper
import com.sylavel.newskit.audio.api.MediaSessionManager
import com.sylavel.newskit.audio.api.PlayerManager
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper
import dagger.Module
import dagger.Provides

@Module
class AudioDynamicProviderModule: DynamicProviderModule<AudioDynamicProvider>() {

    /**
     * Dagger calls this only when the type is first requested, not while the component is being
     * built, which is what lets AudioSubcomponent.Builder.build attach the provider right after
     * _build.
     */
    @Provides
    @AudioScope
    fun provideAudioHelper(): AudioHelper = dynamicProviderOrThrow.providesAudioHelper()

    @Provides
    @AudioScope
    fun providesAnalyticsListener(): AnalyticsListener = dynamicProviderOrThrow.providesAnalyticsListener()

    @Provides
    @AudioScope
    fun providesAudioIntentHelper(): AudioIntentHelper = dynamicProviderOrThrow.providesAudioIntentHelper()

    @Provides
    @AudioScope
    fun providesMediaBrowserHelper(): MediaBrowserHelper = dynamicProviderOrThrow.providesMediaBrowserHelper()

    /**
     * Left unscoped, so every injection of MediaControllerManager calls through to the provider
     * again; with the default provider that is a separate Provider.get() each time.
     */
    @Provides
    fun providesMediaControllerManager(): MediaControllerManager = dynamicProviderOrThrow.providesMediaControllerManager()

    @Provides
    @AudioScope
    fun providesMediaModelTransform(): MediaModelTransform = dynamicProviderOrThrow.providesMediaModelTransform()

    @Provides
    @AudioScope
    fun providesMediaNotificationHelper(): MediaNotificationHelper = dynamicProviderOrThrow.providesMediaNotificationHelper()

    @Provides
    @AudioScope
    fun providesMediaSessionConnectorHelper(): MediaSessionConnectorHelper = dynamicProviderOrThrow.providesMediaSessionConnectorHelper()

    @Provides
    @AudioScope
    fun providesMediaSessionManager(): MediaSessionManager = dynamicProviderOrThrow.providesMediaSessionManager()

    @Provides
    @AudioScope
    fun providesPlayerManager(): PlayerManager = dynamicProviderOrThrow.providesPlayerManager()

}

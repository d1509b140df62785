/*
 * Exposes the remote media types as unqualified bindings. Each is fetched from the dynamic
 * provider that the builder of GoogleRemoteMediaSubcomponent registers on this module after the
 * subcomponent is built. AudioScope makes Dagger call each method at most once per subcomponent
 * and reuse the result, which turns the provider's new-per-call Providers into one shared instance
 * each. No binding here should be requested before that registration.
 */
package com.sylavel.newskit.remotemedia.di

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.news.screens.di.app.DynamicProviderModule
import com.sylavel.newskit.audio.di.AudioScope
import com.sylavel.newskit.remotemedia.PackageValidator
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaSessionConnectorHelper
import com.sylavel.newskit.remotemedia.api.YouTubeCastManager
import com.sylavel.newskit.remotemedia.library.MusicSource
import dagger.Module
import dagger.Provides

/**
 * Provides the remote media classes through the registered [GoogleRemoteMediaDynamicProvider],
 * which is set with setDynamicProvider when the subcomponent is built.
 */
@Module
class GoogleRemoteMediaDynamicProviderModule :
    DynamicProviderModule<GoogleRemoteMediaDynamicProvider>() {

    /**
     * This single transform is the one passed to the session connector helper, music source and
     * cast player manager bindings.
     */
    @AudioScope
    @Provides
    fun providesAutomotiveMediaModelTransform(): GoogleRemoteMediaModelTransform =
        dynamicProviderOrThrow.providesAutomotiveMediaModelTransform()

    @AudioScope
    @Provides
    fun providesAutomotiveMediaSessionConnectorHelper(): GoogleRemoteMediaSessionConnectorHelper =
        dynamicProviderOrThrow.providesGoogleRemoteMediaSessionConnectorHelper()

    @AudioScope
    @Provides
    fun providesDefaultDataSourceFactory(): DefaultDataSourceFactory =
        dynamicProviderOrThrow.providesDefaultDataSourceFactory()

    @Provides
    @AudioScope
    fun providesPackageValidator(): PackageValidator =
        dynamicProviderOrThrow.providesPackageValidator()

    @Provides
    @AudioScope
    fun providesMusicSource(): MusicSource =
        dynamicProviderOrThrow.providesMusicSource()

    @Provides
    @AudioScope
    fun providesYouTubeCastManager(): YouTubeCastManager = dynamicProviderOrThrow.providesYouTubeCastManager()
}

/*
 * Hands out the remote media implementations that the audio layer asks for through its
 * AudioDynamicProvider overrides, plus accessors for types only remote media code uses. Dagger
 * fills each field by setter injection with a Provider bound under the GoogleRemoteMedia
 * qualifier, and every method returns get() from one of them. Injection must finish before any
 * method is called, because the !! turns a still-null field into a NullPointerException.
 */
package com.sylavel.newskit.remotemedia.di

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaModelTransform
import com.sylavel.newskit.audio.api.MediaNotificationHelper
import com.sylavel.newskit.audio.api.PlayerManager
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper
import com.sylavel.newskit.audio.di.AudioDynamicProvider
import com.sylavel.newskit.remotemedia.PackageValidator
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaSessionConnectorHelper
import com.sylavel.newskit.remotemedia.api.YouTubeCastManager
import com.sylavel.newskit.remotemedia.library.MusicSource
import javax.inject.Inject
import javax.inject.Provider

/**
 * The default dynamic provider provides the concrete implementation classes from the remote media module.
 */
class GoogleRemoteMediaDynamicProvider @Inject constructor() : AudioDynamicProvider() {

    /**
     * Each Provider field starts null and is filled by Dagger's setter injection. The qualified
     * bindings it points at carry no scope, so each get() builds a new instance. Any caching is
     * left to the scoped bindings that call these methods.
     */
    @set:Inject
    @setparam:GoogleRemoteMedia
    var defaultGoogleRemoteMediaModelTransformProvider: Provider<GoogleRemoteMediaModelTransform>? =
        null

    @set:Inject
    @setparam:GoogleRemoteMedia
    var defaultGoogleRemoteMediaSessionConnectorHelperProvider: Provider<GoogleRemoteMediaSessionConnectorHelper>? =
        null

    /**
     * Despite the field name, the bound PlayerManager is either the cast or the plain ExoPlayer
     * implementation, chosen from the config when that binding runs.
     */
    @set:Inject
    @setparam:GoogleRemoteMedia
    var defaultCastPlayerManagerProvider: Provider<PlayerManager>? = null

    @set:Inject
    @setparam:GoogleRemoteMedia
    var defaultPackageValidatorProvider: Provider<PackageValidator>? = null

    @set:Inject
    @setparam:GoogleRemoteMedia
    var defaultAutomotiveMediaBrowserHelper: Provider<MediaBrowserHelper>? = null

    @set:Inject
    @setparam:GoogleRemoteMedia
    var defaultCastNotificationHelper: Provider<MediaNotificationHelper>? = null

    @set:Inject
    @setparam:GoogleRemoteMedia
    var defaultMusicSourceProvider: Provider<MusicSource>? = null

    @set:Inject
    @setparam:GoogleRemoteMedia
    var defaultYouTubeCastManager: Provider<YouTubeCastManager>? = null

    @set:Inject
    @setparam:GoogleRemoteMedia
    var defaultDataSourceProvider: Provider<DefaultDataSourceFactory>? = null

    fun providesAutomotiveMediaModelTransform(): GoogleRemoteMediaModelTransform =
        defaultGoogleRemoteMediaModelTransformProvider!!.get()

    fun providesGoogleRemoteMediaSessionConnectorHelper(): GoogleRemoteMediaSessionConnectorHelper =
        defaultGoogleRemoteMediaSessionConnectorHelperProvider!!.get()

    fun providesDefaultDataSourceFactory(): DefaultDataSourceFactory =
        defaultDataSourceProvider!!.get()

    override fun providesPlayerManager(): PlayerManager =
        defaultCastPlayerManagerProvider!!.get()

    fun providesPackageValidator(): PackageValidator =
        defaultPackageValidatorProvider!!.get()

    fun providesMusicSource(): MusicSource =
        defaultMusicSourceProvider!!.get()

    fun providesYouTubeCastManager(): YouTubeCastManager = defaultYouTubeCastManager!!.get()

    /**
     * Returns the concrete model transform through its base type, so audio and remote media code
     * read from the same binding. They do not necessarily get the same object, since each call
     * goes back to the Provider.
     */
    override fun providesMediaModelTransform(): MediaModelTransform =
        providesAutomotiveMediaModelTransform()

    override fun providesMediaSessionConnectorHelper(): MediaSessionConnectorHelper =
        providesGoogleRemoteMediaSessionConnectorHelper()

    override fun providesMediaBrowserHelper(): MediaBrowserHelper =
        defaultAutomotiveMediaBrowserHelper!!.get()

    override fun providesMediaNotificationHelper(): MediaNotificationHelper =
        defaultCastNotificationHelper!!.get()
}

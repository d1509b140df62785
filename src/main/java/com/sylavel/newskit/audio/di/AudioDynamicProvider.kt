/*
 * Holds one injected Provider per audio service type and hands out instances through open methods,
 * so a subclass can replace any single dependency while the rest keep their defaults. Dagger fills
 * the Provider fields through their setters with the bindings qualified by NewsKit, after it has
 * run the constructor. Each providesX method calls get() on its field at call time, so whether the
 * same object comes back twice depends only on how that binding is scoped.
 */
package com.sylavel.newskit.audio.di

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.sylavel.newskit.audio.api.AudioHelper
import com.sylavel.newskit.audio.api.AudioIntentHelper
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaControllerManager
import com.sylavel.newskit.audio.api.MediaModelTransform
import com.sylavel.newskit.audio.api.MediaNotificationHelper
import com.sylavel.newskit.audio.api.MediaSessionManager
import com.sylavel.newskit.audio.api.PlayerManager
import com.sylavel.newskit.audio.api.exoPlayer.MediaSessionConnectorHelper
import javax.inject.Inject
import javax.inject.Provider

/**
 * The no-argument Inject constructor lets Dagger both create the object and run setter injection
 * on it; every field stays null until that injection has finished.
 */
open class AudioDynamicProvider @Inject constructor() {

    /**
     * The set: and setparam: targets put Inject on the generated setter and the qualifier on its
     * parameter, which is how Dagger picks the NewsKit binding for a Kotlin property.
     */
    @set:Inject
    @setparam:NewsKit
    var defaultAnalyticsListenerProvider: Provider<AnalyticsListener>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultAudioHelperProvider: Provider<AudioHelper>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultAudioIntentHelperProvider: Provider<AudioIntentHelper>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultMediaBrowserHelper: Provider<MediaBrowserHelper>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultMediaControllerManager: Provider<MediaControllerManager>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultMediaModelTransformProvider: Provider<MediaModelTransform>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultMedianNotificationHelperProvider: Provider<MediaNotificationHelper>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultMediaSessionConnectorHelperProvider: Provider<MediaSessionConnectorHelper>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultMediaSessionManagerProvider: Provider<MediaSessionManager>? = null

    @set:Inject
    @setparam:NewsKit
    var defaultPlayerManageProvider: Provider<PlayerManager>? = null

    /**
     * The !! throws NullPointerException if the field was never injected, so this and every method
     * below must only be called on an instance Dagger has already member-injected.
     */
    open fun providesAnalyticsListener(): AnalyticsListener = defaultAnalyticsListenerProvider!!.get()

    open fun providesAudioHelper(): AudioHelper = defaultAudioHelperProvider!!.get()

    open fun providesAudioIntentHelper(): AudioIntentHelper = defaultAudioIntentHelperProvider!!.get()

    open fun providesMediaBrowserHelper(): MediaBrowserHelper = defaultMediaBrowserHelper!!.get()

    open fun providesMediaControllerManager(): MediaControllerManager = defaultMediaControllerManager!!.get()

    open fun providesMediaModelTransform(): MediaModelTransform = defaultMediaModelTransformProvider!!.get()

    open fun providesMediaNotificationHelper(): MediaNotificationHelper = defaultMedianNotificationHelperProvider!!.get()

    open fun providesMediaSessionConnectorHelper(): MediaSessionConnectorHelper = defaultMediaSessionConnectorHelperProvider!!.get()

    open fun providesMediaSessionManager(): MediaSessionManager = defaultMediaSessionManagerProvider!!.get()

    open fun providesPlayerManager(): PlayerManager = defaultPlayerManageProvider!!.get()

}

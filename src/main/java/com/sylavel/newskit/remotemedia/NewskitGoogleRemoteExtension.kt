/*
 * Adds Google remote media to the audio extension: a config builder that turns on Chromecast only
 * when a NewskitChromecast is passed, a subcomponent built from that config, and YouTube frame
 * registration. Call initSubcomponent before reading subcomponent, because only initSubcomponent
 * sets the lateinit field behind it.
 */
package com.sylavel.newskit.remotemedia

import com.news.screens.frames.FrameRegistry
import com.sylavel.newskit.audio.NewskitAudioExtension
import com.sylavel.newskit.chromecast.api.NewskitChromecast
import com.sylavel.newskit.di.app.NewsKitComponent
import com.sylavel.newskit.frame.YouTubeFrame
import com.sylavel.newskit.remotemedia.di.GoogleRemoteMediaSubcomponent
import com.sylavel.newskit.remotemedia.di.HasGoogleRemoteMediaSubcomponentBuilder
import com.sylavel.newskit.remotemedia.frame.YouTubeChromecastFrame

class NewskitGoogleRemoteExtension(val newskitChromecast: NewskitChromecast? = null) :
    NewskitAudioExtension() {

    override val configBuilder: GoogleRemoteMediaConfig.Builder<*> = DefaultGoogleRemoteMediaConfig.Builder().apply {
        newskitChromecast?.let {
            enableChromecast(it)
        }
    }

    private lateinit var _subcomponent: GoogleRemoteMediaSubcomponent
    override val subcomponent: GoogleRemoteMediaSubcomponent
        get() = _subcomponent

    override fun initSubcomponent(component: NewsKitComponent) {
        val config = configBuilder.build()
        // The single built config goes into both audioConfig and googleRemoteMediaConfig. The
        // casts throw ClassCastException unless the component implements
        // HasGoogleRemoteMediaSubcomponentBuilder and its builder is a DefaultBuilder.
        _subcomponent =
            (
                    (component as HasGoogleRemoteMediaSubcomponentBuilder)
                        .audioSubcomponentBuilder()
                        .audioConfig(config) as GoogleRemoteMediaSubcomponent.DefaultBuilder
                    ).googleRemoteMediaConfig(config)
                .build()
    }


    override fun registerFrames(registry: FrameRegistry) {
        super.registerFrames(registry)
        // Uses the same null check as the config builder, so the view holder and the config agree
        // on Chromecast.
        val chromecastEnabled = newskitChromecast != null
        registry.registerFrame(
            YouTubeFrame.Factory(),
            YouTubeChromecastFrame.ViewHolderFactory(
                chromecastEnabled
            )
        )
    }
}

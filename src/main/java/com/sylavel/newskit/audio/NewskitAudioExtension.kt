/*
 * Optional extension that builds the audio dependency subcomponent from the app component and
 * registers the audio frames. initSubcomponent must run before subcomponent is read.
 */
package com.sylavel.newskit.audio

import com.news.screens.frames.FrameRegistry
import com.sylavel.newskit.audio.di.AudioSubcomponent
import com.sylavel.newskit.audio.di.HasAudioSubcomponentBuilder
import com.sylavel.newskit.audio.frame.AudioFrame
import com.sylavel.newskit.audio.frame.AudioTextToSpeechFrame
import com.sylavel.newskit.audio.frame.SleepTimerFrame
import com.sylavel.newskit.di.app.NewsKitComponent
import com.sylavel.newskit.extensions.DINewskitExtension

/**
 * Creates an (optional) extension to the appplication that provides audio frames and framwork
 * functionality
 */
open class NewskitAudioExtension : DINewskitExtension<AudioSubcomponent> {

    /**
     * lateinit: reading subcomponent before initSubcomponent throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _subcomponent: AudioSubcomponent
    override val subcomponent: AudioSubcomponent
        get() = _subcomponent
    /**
     * Subclasses can override this to change audio settings; it is built once, inside
     * initSubcomponent.
     */
    open val configBuilder: AudioConfig.Builder<*> = DefaultAudioConfig.Builder()

    override fun initSubcomponent(component: NewsKitComponent) {
        // Throws ClassCastException unless the app component also implements
        // HasAudioSubcomponentBuilder.
        val subcomponentBuilder = (component as HasAudioSubcomponentBuilder).audioSubcomponentBuilder()
        _subcomponent = subcomponentBuilder
                .audioConfig(configBuilder.build())
                .build()
    }

    override fun registerFrames(registry: FrameRegistry) {
        // Base registration runs first; then the audio, sleep-timer and text-to-speech frames are
        // added, each as a factory paired with a view-holder factory.
        super.registerFrames(registry)
        registry.registerFrame(AudioFrame.Factory(), AudioFrame.ViewHolderFactory())
        registry.registerFrame(SleepTimerFrame.Factory(), SleepTimerFrame.ViewHolderFactory())
        registry.registerFrame(AudioTextToSpeechFrame.Factory(), AudioTextToSpeechFrame.ViewHolderFactory())
    }
}

/*
 * Declares the audio-scoped Dagger subcomponent, the five injection targets it serves, and a
 * builder that wires the subcomponent's own AudioDynamicProvider back into the
 * AudioDynamicProviderModule that forwards to it.
 */
package com.sylavel.newskit.audio.di

import com.sylavel.newskit.audio.AudioConfig
import com.sylavel.newskit.audio.app.AudioService
import com.sylavel.newskit.audio.app.widget.AudioControlView
import com.sylavel.newskit.audio.frame.AudioFrame
import com.sylavel.newskit.audio.frame.AudioTextToSpeechFrame
import com.sylavel.newskit.audio.frame.SleepTimerFrame
import dagger.BindsInstance
import dagger.Subcomponent

@AudioScope
@Subcomponent(modules = [(AudioModule::class)])
abstract class AudioSubcomponent {

    abstract fun inject(injected: AudioService.Injected)
    abstract fun inject(injected: AudioControlView.Injected)
    abstract fun inject(injected: AudioFrame.Injected)
    abstract fun inject(injected: AudioTextToSpeechFrame.Injected)
    abstract fun inject(injected: SleepTimerFrame.SleepTimerInjected)

    /**
     * Read by build() to obtain the provider instance that the module will forward every binding
     * to.
     */
    abstract fun dynamicProvider(): AudioDynamicProvider

    @Subcomponent.Builder
    abstract class DefaultBuilder : Builder<AudioSubcomponent, DefaultBuilder>()

    /**
     * Self-typed so that a subclass builder's audioConfig call returns that subclass type, keeping
     * chained calls on it.
     */
    abstract class Builder<out C: AudioSubcomponent, out B: Builder<C, B>> {

        @BindsInstance
        abstract fun audioConfig(audioConfig: AudioConfig): B

        abstract fun setAudioDynamicProviderModule(module: AudioDynamicProviderModule): @UnsafeVariance B

        /**
         * The module is created and handed over first, then the provider is read from the finished
         * component and set on it; that provider comes from the graph itself, so it cannot exist
         * before _build returns.
         */
        open fun build(): C {
            val dynamicProviderModule = AudioDynamicProviderModule()
            return setAudioDynamicProviderModule(dynamicProviderModule)
                ._build()
                .also {
                    dynamicProviderModule.setDynamicProvider(it.dynamicProvider())
                }
        }

        /**
         * Dagger's generated build step; calling it directly skips the setDynamicProvider call
         * that build() makes.
         */
        abstract fun _build(): C
    }

}

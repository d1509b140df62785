/*
 * Dagger subcomponent that builds the audio player graph from AudioPlayerModule and injects it
 * into the app's audio service.
 */
package com.zensario.tsliveen.di.components

import com.sylavel.newskit.di.audioplayer.AudioPlayerModule
import com.sylavel.newskit.di.audioplayer.AudioPlayerScope
import com.sylavel.newskit.di.audioplayer.AudioPlayerSubcomponent
import com.zensario.tsliveen.service.AudioPlayerService

import dagger.Subcomponent

@AudioPlayerScope
@Subcomponent(modules = [AudioPlayerModule::class])
abstract class WDAudioPlayerSubcomponent : AudioPlayerSubcomponent() {
    /**
     * Fills the service's injected members; bindings marked AudioPlayerScope are shared within one
     * subcomponent instance.
     */
    abstract fun inject(audioPlayerService: AudioPlayerService)

    @Subcomponent.Builder
    abstract class Builder : AudioPlayerSubcomponent.Builder<WDAudioPlayerSubcomponent, Builder>() {
    }
}

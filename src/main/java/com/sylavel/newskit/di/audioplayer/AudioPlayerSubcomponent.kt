package com.sylavel.newskit.di.audioplayer

import com.sylavel.newskit.frame.audio.AudioPlayerService
import dagger.Subcomponent

/**
 * Injects the legacy [AudioPlayerService]; apps extend it for their own service subclass.
 */
@AudioPlayerScope
@Subcomponent(modules = [AudioPlayerModule::class])
abstract class AudioPlayerSubcomponent {

    abstract fun inject(audioPlayerService: AudioPlayerService)

    abstract class Builder<C : AudioPlayerSubcomponent, B : Builder<C, B>> {
        abstract fun build(): C
    }

    @Subcomponent.Builder
    abstract class DefaultBuilder : Builder<AudioPlayerSubcomponent, DefaultBuilder>()
}

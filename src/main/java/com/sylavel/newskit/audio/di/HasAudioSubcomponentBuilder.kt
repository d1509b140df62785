package com.sylavel.newskit.audio.di

/**
 * A component that can build the [AudioSubcomponent].
 */
interface HasAudioSubcomponentBuilder {
    fun audioSubcomponentBuilder(): AudioSubcomponent.Builder<AudioSubcomponent, *>
}

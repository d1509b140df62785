/*
 * Gives the application direct access to the audio subcomponent through its extensions.
 */
@file:JvmName("NewskitAudioExtensionKt")

package com.sylavel.newskit.audio

import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.audio.di.AudioSubcomponent

/**
 * Uses the first NewskitAudioExtension found; first throws NoSuchElementException when none is
 * registered.
 */
fun NewsKitApplication.audioSubcomponent(): AudioSubcomponent =
    (newskitExtensions.first { it is NewskitAudioExtension } as NewskitAudioExtension).subcomponent

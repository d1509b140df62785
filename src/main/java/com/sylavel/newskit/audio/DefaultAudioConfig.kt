/*
 * Concrete config whose Builder adds nothing beyond the base setters and defaults.
 */
package com.sylavel.newskit.audio

class DefaultAudioConfig(builder: Builder) : AudioConfig(builder) {

    class Builder: AudioConfig.Builder<Builder>() {
        override fun build() = DefaultAudioConfig(this)
    }
}

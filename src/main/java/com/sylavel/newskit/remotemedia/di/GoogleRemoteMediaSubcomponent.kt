/*
 * Declares the AudioScope subcomponent that injects the remote media frame and service. Its
 * builder wires the dynamic provider module to the provider the subcomponent itself creates.
 */
package com.sylavel.newskit.remotemedia.di

import com.sylavel.newskit.audio.di.AudioScope
import com.sylavel.newskit.audio.di.AudioSubcomponent
import com.sylavel.newskit.remotemedia.GoogleRemoteMediaConfig
import com.sylavel.newskit.remotemedia.NKGoogleRemoteMediaService
import com.sylavel.newskit.remotemedia.frame.YouTubeChromecastFrame
import dagger.BindsInstance
import dagger.Subcomponent

@AudioScope
@Subcomponent(
    modules = [GoogleRemoteMediaModule::class]
)
abstract class GoogleRemoteMediaSubcomponent : AudioSubcomponent() {

    abstract fun inject(injected: YouTubeChromecastFrame.Injected)

    abstract fun inject(injected: NKGoogleRemoteMediaService.Injected)

    /**
     * Narrows the return type so build() can hand the concrete provider to the module.
     */
    abstract override fun dynamicProvider(): GoogleRemoteMediaDynamicProvider

    @Subcomponent.Builder
    abstract class DefaultBuilder : Builder<GoogleRemoteMediaSubcomponent, DefaultBuilder>()

    abstract class Builder<out C : GoogleRemoteMediaSubcomponent, out B : Builder<C, B>> :
        AudioSubcomponent.Builder<C, B>() {

        @BindsInstance
        abstract fun googleRemoteMediaConfig(googleRemoteMediaConfig: GoogleRemoteMediaConfig): B

        abstract fun setAutomotiveDynamicProviderModule(automotiveDynamicProviderModule: GoogleRemoteMediaDynamicProviderModule): B

        @SuppressWarnings("unchecked")
        override fun build(): C {
            // The module must be given to the builder before super.build() so that Dagger uses
            // this instance. Its provider is set only afterwards, because the provider comes from
            // the built subcomponent.
            val module = GoogleRemoteMediaDynamicProviderModule()
            setAutomotiveDynamicProviderModule(module)

            val subcomponent: GoogleRemoteMediaSubcomponent =
                super.build() as GoogleRemoteMediaSubcomponent
            module.setDynamicProvider(subcomponent.dynamicProvider())
            return subcomponent as C
        }
    }
}

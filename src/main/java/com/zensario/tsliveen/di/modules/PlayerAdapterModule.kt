/*
 * Dagger module binding the player adapter provider interface to its WD implementation.
 */
package com.zensario.tsliveen.di.modules

import com.wd.mobile.core.data.player.PlayerAdapterProvider
import com.wd.mobile.frames.frames.minibar.WDPlayerAdapterProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PlayerAdapterModule {

    @Provides
    @Singleton
    internal fun providePlayerAdapterProvider() : PlayerAdapterProvider {
        return WDPlayerAdapterProvider()
    }
}

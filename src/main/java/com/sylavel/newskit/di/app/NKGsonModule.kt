package com.sylavel.newskit.di.app

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.ads.adunits.AdUnit

import dagger.Module
import dagger.Provides

@Module
class NKGsonModule {

    @Provides
    fun provideAdRuntimeTypeAdapterFactory(appConfig: NKAppConfig): RuntimeTypeAdapterFactory<AdUnit> {
        // The JSON field "name" selects which AdUnit subtype is created, and stays on the unit:
        // the ad frame finds the unit's provider by it.
        val adapterFactory: RuntimeTypeAdapterFactory<AdUnit> = RuntimeTypeAdapterFactory.of(
            AdUnit::class.java, "name", true
        )
        // Each provider key becomes the label for that provider's adUnitType.
        for ((key, value) in appConfig.adManager.providers) {
            adapterFactory.registerSubtype(
                value.adUnitType,
                key
            )
        }

        return adapterFactory
    }

}

package com.zensario.tsliveen.di.components

import com.zensario.tsliveen.service.androidauto.AndroidAutoTrackingService

import dagger.Subcomponent

/**
 * Injects the Android Auto tracking service, which Android creates itself without constructor
 * arguments.
 */
@Subcomponent
interface AutoServiceSubComponent {
    fun inject(service: AndroidAutoTrackingService)
}

/*
 * Supplies the app for the configured application id from the app repository as a Single.
 */
package com.zensario.tsliveen.utils

import com.news.screens.repository.repositories.AppRepository
import com.sylavel.newskit.NKAppConfig
import com.zensario.tsliveen.application.WDNewsKitApp

import io.reactivex.Single

class WDNewsKitAppProvider(
    private val appRepository: AppRepository,
    private val appConfig: NKAppConfig,
) : NewsKitAppProvider {
    override fun getWDNewsKitApp(): Single<WDNewsKitApp> {
        // Only the last emitted value is kept. The Single fails if nothing was emitted or the
        // value is not a WDNewsKitApp.
        return appRepository.get(appConfig.applicationId, null)
            .lastElement()
            .cast(WDNewsKitApp::class.java)
            .toSingle()
    }
}

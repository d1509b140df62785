/*
 * Contract for supplying the application's WDNewsKitApp as an RxJava Single.
 */
package com.zensario.tsliveen.utils

import com.zensario.tsliveen.application.WDNewsKitApp

import io.reactivex.Single

interface NewsKitAppProvider {
    fun getWDNewsKitApp(): Single<WDNewsKitApp>
}

/*
 * Builds the Dagger graph when the process starts and injects this Application, then starts the
 * SDK initializers, bumps a launch counter and initializes the config repository. It also
 * implements HasAndroidInjector, handing dagger-android the injected dispatcher so other Android
 * components can be injected. Every lateinit field is set only by appComponent.inject, so nothing
 * may read those fields before that call in onCreate.
 */
package com.zensario.tsliveen.application

import android.app.Application
import android.os.StrictMode
import androidx.appcompat.app.AppCompatDelegate
import com.zensario.tsliveen.di.AppComponent
import com.zensario.tsliveen.di.DaggerAppComponent
import com.zensario.tsliveen.di.DependencyInjector
import com.zensario.tsliveen.di.sdk.BranchInitializer
import com.zensario.tsliveen.di.sdk.IpsosInitializer
import com.zensario.tsliveen.di.sdk.OneSignalInitializer
import com.zensario.tsliveen.di.sdk.SerendipityInitializer
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.common.ConfigRepository
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class WDApp : Application(), HasAndroidInjector {

    lateinit var appComponent: AppComponent
    /**
     * The in-projection lets this hold an injector declared for WDApp or any of its supertypes.
     */
    var dependencyInjector: DependencyInjector<in WDApp> = DependencyInjector()

    @Inject
    lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var serendipityInitializer: SerendipityInitializer

    @Inject
    lateinit var branchInitializer: BranchInitializer

    @Inject
    lateinit var oneSignalInitializer: OneSignalInitializer

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    @Inject
    lateinit var optimizelyInitializer: FeatureConfig

    @Inject
    lateinit var ipsosInitializer: IpsosInitializer

    override fun onCreate() {
        // permitAll turns off thread-policy checks for the main thread before any other startup
        // work runs.
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder().permitAll().build()
        )
        super.onCreate()

        // Forces the non-night theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The !! throws a NullPointerException if application() returns null, so startup fails
        // here rather than later.
        appComponent = DaggerAppComponent.builder().application(this)?.build()!!
        appComponent.inject(this)

        dependencyInjector.init(this)

        // Runs on every process start, in this fixed order, after injection has set these fields.
        ipsosInitializer.initialize()
        branchInitializer.initialize()
        serendipityInitializer.initialize()
        oneSignalInitializer.initialize()
        optimizelyInitializer.initialize()
        onUserOpenApp()

        configRepository.initialize()
    }

    /**
     * Reads the counter and then writes it back plus one, so a stored value of 3 becomes 4 on this
     * launch.
     */
    private fun onUserOpenApp() {
        userPreferencesRepository.appLaunchesCounter =
            userPreferencesRepository.appLaunchesCounter + 1
    }

    /**
     * Returns the injected dispatcher, which is valid only after onCreate has called inject.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return activityDispatchingAndroidInjector
    }

}

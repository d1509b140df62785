/*
 * Wires activity injection for dagger-android. It pulls in the ViewModel, login-dependency and
 * login modules, binds the shared ViewModelFactory as the app's ViewModelProvider.Factory, and
 * declares one generated subcomponent per activity. Each subcomponent installs WDAppModule, so an
 * injected activity sees those bindings plus everything from the parent component.
 */
package com.zensario.tsliveen.di.modules

import androidx.lifecycle.ViewModelProvider
import com.zensario.tsliveen.ui.MainActivity
import com.zensario.tsliveen.ui.brightcove.PlayerBrightcoveActivity
import com.zensario.tsliveen.ui.player.PlayerActivity
import com.zensario.tsliveen.ui.splashscreen.SplashActivity
import com.zensario.tsliveen.ui.web.WDWebActivity
import login.providers.LoginModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [
        WDViewModelModule::class,
        LoginDependencyModule::class,
        LoginModule::class
    ]
)
abstract class ActivityBuilderModule {
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Dagger generates an injector subcomponent for MainActivity from this annotation; the
     * body-less function exists only for the annotation processor, and the four declarations below
     * follow the same pattern.
     */
    @ContributesAndroidInjector(modules = [WDAppModule::class])
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector(modules = [WDAppModule::class])
    abstract fun contributeWebActivity(): WDWebActivity

    @ContributesAndroidInjector(modules = [WDAppModule::class])
    abstract fun contributePlayerActivity(): PlayerActivity

    @ContributesAndroidInjector(modules = [WDAppModule::class])
    abstract fun contributePlayerBrightcoveActivity(): PlayerBrightcoveActivity

    @ContributesAndroidInjector(modules = [WDAppModule::class])
    internal abstract fun contributeSplashActivity(): SplashActivity
}

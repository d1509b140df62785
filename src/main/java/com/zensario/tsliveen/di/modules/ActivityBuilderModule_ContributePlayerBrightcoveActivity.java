/*
 * Registers a Dagger subcomponent that injects PlayerBrightcoveActivity. Its factory is bound into
 * the injector map keyed by activity class.
 */
package com.zensario.tsliveen.di.modules;

import com.zensario.tsliveen.ui.brightcove.PlayerBrightcoveActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributePlayerBrightcoveActivity.PlayerBrightcoveActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributePlayerBrightcoveActivity {

    /**
     * The private constructor keeps this abstract module from being instantiated; only its
     * declarations are read.
     */
    private ActivityBuilderModule_ContributePlayerBrightcoveActivity() {}

    /**
     * The binding maps PlayerBrightcoveActivity.class to the subcomponent factory. Without it,
     * injecting that activity finds no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(PlayerBrightcoveActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayerBrightcoveActivitySubcomponent.Factory builder);

    /**
     * The subcomponent installs WDAppModule and extends AndroidInjector, so one call injects the
     * activity's fields.
     */
    @Subcomponent(modules = { WDAppModule.class })
    public interface PlayerBrightcoveActivitySubcomponent extends AndroidInjector<PlayerBrightcoveActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlayerBrightcoveActivity> {}
    }
}

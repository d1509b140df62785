/*
 * Registers a Dagger subcomponent that injects MainActivity. Its factory goes into the map that
 * dagger.android looks up by activity class.
 */
package com.zensario.tsliveen.di.modules;

import com.zensario.tsliveen.ui.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMainActivity {

    /**
     * The private constructor means the module is never created; Dagger only reads its annotations
     * and abstract bindings.
     */
    private ActivityBuilderModule_ContributeMainActivity() {}

    /**
     * This adds the subcomponent factory as the map entry keyed by MainActivity.class. A second
     * binding for the same key is a duplicate-key error at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

    @Subcomponent(modules = { WDAppModule.class })
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {}
    }
}

/*
 * Registers a Dagger subcomponent that injects PlayerActivity. Its factory is put into the
 * class-keyed injector map that dagger.android uses.
 */
package com.zensario.tsliveen.di.modules;

import com.zensario.tsliveen.ui.player.PlayerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributePlayerActivity.PlayerActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributePlayerActivity {

    private ActivityBuilderModule_ContributePlayerActivity() {}

    /**
     * The entry is keyed by PlayerActivity.class. Injection of a PlayerActivity finds its factory
     * under that key.
     */
    @Binds
    @IntoMap
    @ClassKey(PlayerActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlayerActivitySubcomponent.Factory builder);

    /**
     * The subcomponent installs WDAppModule. Its bindings are added to those inherited from the
     * parent component for each PlayerActivity injection.
     */
    @Subcomponent(modules = { WDAppModule.class })
    public interface PlayerActivitySubcomponent extends AndroidInjector<PlayerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlayerActivity> {}
    }
}

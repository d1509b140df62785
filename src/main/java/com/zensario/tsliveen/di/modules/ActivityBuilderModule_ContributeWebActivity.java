/*
 * Registers a Dagger subcomponent that injects WDWebActivity. Its factory is placed in the
 * injector map under WDWebActivity.class.
 */
package com.zensario.tsliveen.di.modules;

import com.zensario.tsliveen.ui.web.WDWebActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeWebActivity.WDWebActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeWebActivity {

    private ActivityBuilderModule_ContributeWebActivity() {}

    /**
     * The ClassKey must be the exact activity class. A subclass would not match this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(WDWebActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WDWebActivitySubcomponent.Factory builder);

    /**
     * WDAppModule is installed here, so its bindings are available when WDWebActivity is injected.
     */
    @Subcomponent(modules = { WDAppModule.class })
    public interface WDWebActivitySubcomponent extends AndroidInjector<WDWebActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WDWebActivity> {}
    }
}

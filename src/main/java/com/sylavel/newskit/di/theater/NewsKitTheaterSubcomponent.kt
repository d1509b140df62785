package com.sylavel.newskit.di.theater

import com.news.screens.di.theater.ScreenKitTheaterSubcomponent
import com.news.screens.di.theater.TheaterScope
import com.sylavel.newskit.di.screen.NewsKitScreenSubcomponent
import com.sylavel.newskit.ui.article.theater.ArticleTheaterActivity
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity
import dagger.Subcomponent

/**
 *
 * Theater subcomponent
 *
 * For each theater this subcomponent needs to be extended. Subcomponent is abstract,
 * in case new components are added or dependency changes, the following components will break.
 *
 * This is an indicator there are missing items in the subcomponent, you can up by looking at
 * build implementation
 */
@TheaterScope
@Subcomponent(modules = [NewsKitTheaterModule::class])
abstract class NewsKitTheaterSubcomponent : ScreenKitTheaterSubcomponent() {

    /**
     * Members-injection entry points. Each theater's Injected holder needs a matching inject
     * method here, or its fields stay unset.
     */
    abstract fun inject(injector: ArticleTheaterActivity.Injected)
    abstract fun inject(injector: CollectionTheaterActivity.Injected)

    /** dynamic provider **/
    abstract override fun dynamicProvider(): NewsKitTheaterDynamicProvider

    /** screen builder**/
    abstract override fun screenSubcomponentBuilder(): NewsKitScreenSubcomponent.Builder<*, *>

    /**
     * The self-referencing generics let setters return the concrete builder B and build() return
     * C, so subclass builders chain calls without casting.
     */
    abstract class Builder<C : NewsKitTheaterSubcomponent, B : Builder<C, B>> : ScreenKitTheaterSubcomponent.Builder<C, B>() {

        /** dynamic provider **/
        abstract fun setNewsKitTheaterDynamicProviderModule(module: NewsKitTheaterDynamicProviderModule): B

        override fun build(): C {

            // pre build hooks, should be the first in pre build process

            // dynamic provider
            val dynamicProviderModule = NewsKitTheaterDynamicProviderModule()
            // The module must be set before super.build(), since the component is assembled from
            // the modules registered at that moment.
            setNewsKitTheaterDynamicProviderModule(dynamicProviderModule)

            @Suppress("UNCHECKED_CAST")
            val component = super.build() as NewsKitTheaterSubcomponent

            // post build hooks, should be the last item in post build process

            // dynamic provider
            val screenServiceDynamicProvider = component.dynamicProvider()
            // The theater provider comes from the built component, so the module starts without
            // one and receives it only after construction.
            dynamicProviderModule.setDynamicProvider(screenServiceDynamicProvider)

            // C is bound to a NewsKitTheaterSubcomponent type, so returning the built component as
            // C holds for every builder extending this one.
            @Suppress("UNCHECKED_CAST")
            return component as C
        }

    }

    /**
     * Dagger generates the implementation. The build() override above wraps it with the dynamic
     * provider hooks.
     */
    @Subcomponent.Builder
    abstract class DefaultBuilder : Builder<NewsKitTheaterSubcomponent, DefaultBuilder>()
}

package com.sylavel.newskit.di.screen

import com.news.screens.di.screen.ScreenKitScreenSubcomponent
import com.news.screens.di.screen.ScreenScope
import com.sylavel.newskit.ui.article.ArticleScreenView
import com.sylavel.newskit.ui.collection.BookmarkScreenView
import com.sylavel.newskit.ui.collection.CollectionScreenView
import dagger.Subcomponent

/**
 *
 * Screen subcomponent for NewsKit
 *
 * For each screen this subcomponent needs to be extended. Subcomponent is abstract,
 * in case new components are added or dependency changes, the following components will break.
 *
 * This is an indicator there are missing items in the subcomponent, you can up by looking at
 * build implementation
 */
@ScreenScope
@Subcomponent(modules = [NewsKitScreenModule::class])
abstract class NewsKitScreenSubcomponent : ScreenKitScreenSubcomponent() {

    abstract fun inject(injector: ArticleScreenView.Injected)

    abstract fun inject(injector: BookmarkScreenView.Injected)

    abstract fun inject(injector: CollectionScreenView.Injected)

    /** dynamic provider **/
    abstract override fun dynamicProvider(): NewsKitScreenDynamicProvider

    /**
     * The self-referencing generics let setters return the concrete builder B and build() return
     * C, so subclass builders chain calls without casting.
     */
    abstract class Builder<C : NewsKitScreenSubcomponent, B : Builder<C, B>> : ScreenKitScreenSubcomponent.Builder<C, B>() {
        /** dynamic provider **/
        abstract fun setNewsKitScreenDynamicProviderModule(module: NewsKitScreenDynamicProviderModule): B

        override fun build(): C {

            // pre build hooks, should be the first in pre build process

            // dynamic provider
            val dynamicProviderModule = NewsKitScreenDynamicProviderModule()
            // The module is registered before super.build(), because the component is created from
            // the modules set at that point.
            setNewsKitScreenDynamicProviderModule(dynamicProviderModule)

            @Suppress("UNCHECKED_CAST")
            val component = super.build() as NewsKitScreenSubcomponent

            // post build hooks, should be the last item in post build process

            // dynamic provider
            val screenServiceDynamicProvider = component.dynamicProvider()
            // A provider only exists once the component is built, so the module is created empty
            // and gets its provider only here, after construction.
            dynamicProviderModule.setDynamicProvider(screenServiceDynamicProvider)

            // C is bound to a NewsKitScreenSubcomponent type, so narrowing the built component
            // back to C holds for any builder declared on this class.
            @Suppress("UNCHECKED_CAST")
            return component as C
        }

    }

    /**
     * Dagger generates the implementation of this builder. The overridden build() above still runs
     * the dynamic provider hooks around it.
     */
    @Subcomponent.Builder
    abstract class DefaultBuilder : Builder<NewsKitScreenSubcomponent, DefaultBuilder>()
}

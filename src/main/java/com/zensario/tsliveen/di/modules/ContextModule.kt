/*
 * Exposes the application Context, its ConnectivityManager and a Handler to the graph, and only
 * the first two are singletons.
 */
package com.zensario.tsliveen.di.modules

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import com.zensario.tsliveen.application.WDApp
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class ContextModule {

    @Singleton
    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Singleton
    @Provides
    fun provideContext(application: WDApp): Context {
        return application.applicationContext
    }

    @Provides
    fun provideHandler(): Handler {
        // Each injection gets a new Handler bound to the calling thread's Looper, and on a thread
        // without a Looper this constructor throws.
        return Handler()
    }

}

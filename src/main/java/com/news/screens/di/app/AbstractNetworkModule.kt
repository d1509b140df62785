package com.news.screens.di.app

import com.news.screens.util.DeviceInfoInterceptor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import dagger.multibindings.Multibinds
import javax.inject.Named
import okhttp3.Interceptor

/**
 * The interceptor sets that every OkHttp client of ScreenKit adds (empty unless something
 * contributes), with the device info headers among the application interceptors.
 */
@Module
abstract class AbstractNetworkModule {
    @Multibinds
    @Named("interceptors")
    abstract fun interceptors(): Set<Interceptor>

    @Multibinds
    @Named("network-interceptors")
    abstract fun networkInterceptors(): Set<Interceptor>

    @Binds
    @IntoSet
    @Named("interceptors")
    abstract fun bindDeviceInfoInterceptor(interceptor: DeviceInfoInterceptor): Interceptor
}

package com.welredor.android.config

import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.Observable

/** The SDK configuration in force. */
internal class ConfigProvider(val configuration: Observable<SdkConfiguration> = Observable.just(SdkConfiguration()))

package com.zensario.tsliveen.ui.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import com.wd.mobile.player.adwizz.AdStreamController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
        value = "dagger.internal.codegen.ComponentProcessor",
        comments = "https://dagger.dev"
)
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ObleNoRepositoryImpl_Factory implements Factory<ObleNoRepositoryImpl> {
    private final Provider<ObleNoDataHelper> obleNoDataHelperProvider;

    private final Provider<AdStreamController> adsManagerProvider;

    public ObleNoRepositoryImpl_Factory(Provider<ObleNoDataHelper> obleNoDataHelperProvider,
                                         Provider<AdStreamController> adsManagerProvider) {
        this.obleNoDataHelperProvider = obleNoDataHelperProvider;
        this.adsManagerProvider = adsManagerProvider;
    }

    @Override
    public ObleNoRepositoryImpl get() {
        return newInstance(obleNoDataHelperProvider.get(), adsManagerProvider.get());
    }

    public static ObleNoRepositoryImpl_Factory create(
            Provider<ObleNoDataHelper> obleNoDataHelperProvider,
            Provider<AdStreamController> adsManagerProvider) {
        return new ObleNoRepositoryImpl_Factory(obleNoDataHelperProvider, adsManagerProvider);
    }

    public static ObleNoRepositoryImpl newInstance(ObleNoDataHelper obleNoDataHelper,
                                                    AdStreamController adsManager) {
        return new ObleNoRepositoryImpl(obleNoDataHelper, adsManager);
    }
}

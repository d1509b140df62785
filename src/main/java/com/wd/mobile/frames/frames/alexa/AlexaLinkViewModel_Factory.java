package com.wd.mobile.frames.frames.alexa;

import com.wd.mobile.core.domain.alexa.repository.AlexaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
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
public final class AlexaLinkViewModel_Factory implements Factory<AlexaLinkViewModel> {
    private final Provider<AlexaRepository> alexaRepositoryProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public AlexaLinkViewModel_Factory(Provider<AlexaRepository> alexaRepositoryProvider,
                                      Provider<CoroutineDispatcher> dispatcherProvider) {
        this.alexaRepositoryProvider = alexaRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public AlexaLinkViewModel get() {
        return newInstance(alexaRepositoryProvider.get(), dispatcherProvider.get());
    }

    public static AlexaLinkViewModel_Factory create(
            Provider<AlexaRepository> alexaRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new AlexaLinkViewModel_Factory(alexaRepositoryProvider, dispatcherProvider);
    }

    public static AlexaLinkViewModel newInstance(AlexaRepository alexaRepository,
                                                 CoroutineDispatcher dispatcher) {
        return new AlexaLinkViewModel(alexaRepository, dispatcher);
    }
}

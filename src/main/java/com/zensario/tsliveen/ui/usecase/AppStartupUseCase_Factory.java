package com.zensario.tsliveen.ui.usecase;

import com.wd.mobile.marketing.domain.norrilor.usecase.EnableNorrilorUseCase;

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
public final class AppStartupUseCase_Factory implements Factory<AppStartupUseCase> {
    private final Provider<EnableNorrilorUseCase> norrilorUseCaseProvider;

    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

    public AppStartupUseCase_Factory(Provider<EnableNorrilorUseCase> norrilorUseCaseProvider,
                                     Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
        this.norrilorUseCaseProvider = norrilorUseCaseProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    }

    @Override
    public AppStartupUseCase get() {
        return newInstance(norrilorUseCaseProvider.get(), coroutineDispatcherProvider.get());
    }

    public static AppStartupUseCase_Factory create(
            Provider<EnableNorrilorUseCase> norrilorUseCaseProvider,
            Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
        return new AppStartupUseCase_Factory(norrilorUseCaseProvider, coroutineDispatcherProvider);
    }

    public static AppStartupUseCase newInstance(EnableNorrilorUseCase norrilorUseCase,
                                                CoroutineDispatcher coroutineDispatcher) {
        return new AppStartupUseCase(norrilorUseCase, coroutineDispatcher);
    }
}

package com.zensario.login.data.welredor;

import com.tealium.library.Tealium;
import com.wd.mobile.core.domain.user.usecase.UserUseCase;
import com.wd.mobile.core.domain.welredor.usecase.SetWelredorIdentifiersUseCase;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.zensario.login.domain.AuthenticationUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WelredorUseCase_Factory implements Factory<WelredorUseCase> {
  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<Tealium> tealiumProvider;

  private final Provider<SetWelredorIdentifiersUseCase> setWelredorIdentifiersUseCaseProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WelredorUseCase_Factory(Provider<UserUseCase> userUseCaseProvider, Provider<Tealium> tealiumProvider, Provider<SetWelredorIdentifiersUseCase> setWelredorIdentifiersUseCaseProvider, Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider, Provider<AuthenticationUseCase> authenticationUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userUseCaseProvider = userUseCaseProvider;
    this.tealiumProvider = tealiumProvider;
    this.setWelredorIdentifiersUseCaseProvider = setWelredorIdentifiersUseCaseProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WelredorUseCase get() {
    return newInstance(userUseCaseProvider.get(), tealiumProvider.get(), setWelredorIdentifiersUseCaseProvider.get(), welredorPageTrackUseCaseProvider.get(), authenticationUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static WelredorUseCase_Factory create(Provider<UserUseCase> userUseCaseProvider, Provider<Tealium> tealiumProvider, Provider<SetWelredorIdentifiersUseCase> setWelredorIdentifiersUseCaseProvider, Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider, Provider<AuthenticationUseCase> authenticationUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WelredorUseCase_Factory(userUseCaseProvider, tealiumProvider, setWelredorIdentifiersUseCaseProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, dispatcherProvider);
  }

  public static WelredorUseCase newInstance(UserUseCase userUseCase, Tealium tealium, SetWelredorIdentifiersUseCase setWelredorIdentifiersUseCase, WelredorPageTrackUseCase welredorPageTrackUseCase, AuthenticationUseCase authenticationUseCase, CoroutineDispatcher dispatcher) {
    return new WelredorUseCase(userUseCase, tealium, setWelredorIdentifiersUseCase, welredorPageTrackUseCase, authenticationUseCase, dispatcher);
  }
}

/*
 * Assembles the AppReviewPromptManager from four inputs: the Application, SharedPreferences, the
 * AppLaunchHelper and an AppReviewPromptPresenter. create() stores the module and one provider per
 * input. get() resolves the inputs in that order and hands them to the module's
 * provideAppReviewPrompt through the static helper. Any failure while resolving an input stops
 * get() before the module is called.
 */
package com.news.screens.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.news.screens.util.AppLaunchHelper;
import com.news.screens.util.appreviewprompt.AppReviewPromptManager;
import com.news.screens.util.appreviewprompt.AppReviewPromptPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SKUtilsModule_ProvideAppReviewPromptFactory implements Factory<AppReviewPromptManager> {
  private final SKUtilsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // The field name says counter, but its type is AppLaunchHelper, the same type the launch counter
  // factory produces.
  private final Provider<AppLaunchHelper> appLaunchCounterProvider;

  private final Provider<AppReviewPromptPresenter> appReviewPromptPresenterProvider;

  public SKUtilsModule_ProvideAppReviewPromptFactory(SKUtilsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppLaunchHelper> appLaunchCounterProvider,
      Provider<AppReviewPromptPresenter> appReviewPromptPresenterProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appLaunchCounterProvider = appLaunchCounterProvider;
    this.appReviewPromptPresenterProvider = appReviewPromptPresenterProvider;
  }

  @Override
  public AppReviewPromptManager get() {
    // Arguments follow the module signature: application, preferences, launch helper, presenter;
    // the four types differ, so a reordering would not compile.
    return provideAppReviewPrompt(module, applicationProvider.get(), sharedPreferencesProvider.get(), appLaunchCounterProvider.get(), appReviewPromptPresenterProvider.get());
  }

  public static SKUtilsModule_ProvideAppReviewPromptFactory create(SKUtilsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppLaunchHelper> appLaunchCounterProvider,
      Provider<AppReviewPromptPresenter> appReviewPromptPresenterProvider) {
    return new SKUtilsModule_ProvideAppReviewPromptFactory(module, applicationProvider, sharedPreferencesProvider, appLaunchCounterProvider, appReviewPromptPresenterProvider);
  }

  public static AppReviewPromptManager provideAppReviewPrompt(SKUtilsModule instance,
      Application application, SharedPreferences sharedPreferences,
      AppLaunchHelper appLaunchCounter, AppReviewPromptPresenter appReviewPromptPresenter) {
    // A null manager from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppReviewPrompt(application, sharedPreferences, appLaunchCounter, appReviewPromptPresenter));
  }
}

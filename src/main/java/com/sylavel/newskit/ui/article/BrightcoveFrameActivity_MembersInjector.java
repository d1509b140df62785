package com.sylavel.newskit.ui.article;

import com.news.screens.SKAppConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrightcoveFrameActivity_MembersInjector implements MembersInjector<BrightcoveFrameActivity> {
  private final Provider<SKAppConfig> appConfigProvider;

  public BrightcoveFrameActivity_MembersInjector(Provider<SKAppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<BrightcoveFrameActivity> create(
      Provider<SKAppConfig> appConfigProvider) {
    return new BrightcoveFrameActivity_MembersInjector(appConfigProvider);
  }

  @Override
  public void injectMembers(BrightcoveFrameActivity instance) {
    injectAppConfig(instance, appConfigProvider.get());
  }

  @InjectedFieldSignature("com.sylavel.newskit.ui.article.BrightcoveFrameActivity.appConfig")
  public static void injectAppConfig(BrightcoveFrameActivity instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}

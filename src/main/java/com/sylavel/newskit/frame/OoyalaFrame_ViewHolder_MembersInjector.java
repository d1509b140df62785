/*
 * Supplies OoyalaFrame.ViewHolder with its NKAppConfig for Dagger. injectMembers asks the provider
 * for a value on each call and passes it to injectAppConfig, which assigns the package-visible
 * appConfig field directly.
 */
package com.sylavel.newskit.frame;

import com.sylavel.newskit.NKAppConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OoyalaFrame_ViewHolder_MembersInjector implements MembersInjector<OoyalaFrame.ViewHolder> {
  private final Provider<NKAppConfig> appConfigProvider;

  public OoyalaFrame_ViewHolder_MembersInjector(Provider<NKAppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<OoyalaFrame.ViewHolder> create(
      Provider<NKAppConfig> appConfigProvider) {
    return new OoyalaFrame_ViewHolder_MembersInjector(appConfigProvider);
  }

  @Override
  public void injectMembers(OoyalaFrame.ViewHolder instance) {
    // Provider.get runs once per injected holder; whether holders share one config depends on how
    // the provider is bound.
    injectAppConfig(instance, appConfigProvider.get());
  }

  @InjectedFieldSignature("com.sylavel.newskit.frame.OoyalaFrame.ViewHolder.appConfig")
  public static void injectAppConfig(OoyalaFrame.ViewHolder instance, NKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}

/*
 * Fills the four injected fields of a MainActivity that already exists: the view model factory,
 * SpConfig, SdkProvider and ConsentClient. create() stores one provider per field. injectMembers()
 * asks each provider for a value and writes it through a matching static inject method that
 * assigns the field directly. The fields are set after construction, so MainActivity code that
 * reads them has to run after injectMembers has been called on that instance. Each static setter
 * can also be called on its own to set a single field.
 */
package com.zensario.tsliveen.ui;

import androidx.lifecycle.ViewModelProvider;

import com.sourcepoint.cmplibrary.model.exposed.SpConfig;
import com.zensario.tsliveen.service.sdkprovider.SdkProvider;
import com.zensario.tsliveen.utils.ConsentClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SpConfig> spConfigProvider;

  // Unlike the other fields, this one is named without a Provider suffix. It still holds the
  // Provider wrapping SdkProvider, not an SdkProvider itself.
  private final Provider<SdkProvider> sdkProvider;

  private final Provider<ConsentClient> consentClientProvider;

  public MainActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SpConfig> spConfigProvider, Provider<SdkProvider> sdkProvider,
      Provider<ConsentClient> consentClientProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.spConfigProvider = spConfigProvider;
    this.sdkProvider = sdkProvider;
    this.consentClientProvider = consentClientProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SpConfig> spConfigProvider, Provider<SdkProvider> sdkProvider,
      Provider<ConsentClient> consentClientProvider) {
    return new MainActivity_MembersInjector(viewModelFactoryProvider, spConfigProvider, sdkProvider, consentClientProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are assigned one at a time in this order. If a provider throws partway through, the
    // fields before it are already set and the later ones stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSpConfig(instance, spConfigProvider.get());
    injectSdkProvider(instance, sdkProvider.get());
    injectConsentClient(instance, consentClientProvider.get());
  }

  // The annotation records the exact field this setter writes. Renaming the field in MainActivity
  // means this setter and its annotation must change together.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.MainActivity.viewModelFactory")
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.MainActivity.spConfig")
  public static void injectSpConfig(MainActivity instance, SpConfig spConfig) {
    instance.spConfig = spConfig;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.MainActivity.sdkProvider")
  public static void injectSdkProvider(MainActivity instance, SdkProvider sdkProvider) {
    instance.sdkProvider = sdkProvider;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.MainActivity.consentClient")
  public static void injectConsentClient(MainActivity instance, ConsentClient consentClient) {
    instance.consentClient = consentClient;
  }
}

/*
 * Fills the dependency fields of an existing WDApp object after it has been created, rather than
 * through its constructor. Eight providers are held; injectMembers asks each for a value once and
 * writes it through a static per-field setter, and other code can also call those setters one at a
 * time. The fields are assigned directly, so they must be visible from this package, and WDApp
 * code must not read them before injectMembers has run.
 */
package com.zensario.tsliveen.application;

import com.zensario.tsliveen.di.sdk.BranchInitializer;
import com.zensario.tsliveen.di.sdk.IpsosInitializer;
import com.zensario.tsliveen.di.sdk.OneSignalInitializer;
import com.zensario.tsliveen.di.sdk.SerendipityInitializer;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.common.ConfigRepository;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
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
    "KotlinInternalInJava"
})
public final class WDApp_MembersInjector implements MembersInjector<WDApp> {
  private final Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider;

  private final Provider<BranchInitializer> branchInitializerProvider;

  private final Provider<OneSignalInitializer> oneSignalInitializerProvider;

  private final Provider<SerendipityInitializer> serendipityInitializerProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  // Supplies a FeatureConfig; injectOptimizelyInitializer stores it in WDApp's
  // optimizelyInitializer field, which is therefore typed FeatureConfig.
  private final Provider<FeatureConfig> optimizelyInitializerProvider;

  private final Provider<IpsosInitializer> ipsosInitializerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  // Only stores the providers; no provider's get() is called until injectMembers runs, so building
  // the injector creates none of the dependencies.
  public WDApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider,
      Provider<BranchInitializer> branchInitializerProvider,
      Provider<OneSignalInitializer> oneSignalInitializerProvider,
      Provider<SerendipityInitializer> serendipityInitializerProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FeatureConfig> optimizelyInitializerProvider,
      Provider<IpsosInitializer> ipsosInitializerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.branchInitializerProvider = branchInitializerProvider;
    this.oneSignalInitializerProvider = oneSignalInitializerProvider;
    this.serendipityInitializerProvider = serendipityInitializerProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.optimizelyInitializerProvider = optimizelyInitializerProvider;
    this.ipsosInitializerProvider = ipsosInitializerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  // Same as the constructor, but the result is typed as MembersInjector<WDApp> so callers depend
  // on the interface only.
  public static MembersInjector<WDApp> create(
      Provider<DispatchingAndroidInjector<Object>> activityDispatchingAndroidInjectorProvider,
      Provider<BranchInitializer> branchInitializerProvider,
      Provider<OneSignalInitializer> oneSignalInitializerProvider,
      Provider<SerendipityInitializer> serendipityInitializerProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<FeatureConfig> optimizelyInitializerProvider,
      Provider<IpsosInitializer> ipsosInitializerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new WDApp_MembersInjector(activityDispatchingAndroidInjectorProvider, branchInitializerProvider, oneSignalInitializerProvider, serendipityInitializerProvider, userPreferencesRepositoryProvider, optimizelyInitializerProvider, ipsosInitializerProvider, configRepositoryProvider);
  }

  // Each call fetches a value from every provider and overwrites all eight fields; whether a value
  // is shared between calls depends on the provider, not on this class.
  @Override
  public void injectMembers(WDApp instance) {
    // Fields are set in a fixed order, so if a provider's get() throws, fields set earlier keep
    // their new values and later ones keep their old ones. For example, a failure in the OneSignal
    // provider leaves the injector and Branch fields set and the other six untouched.
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectBranchInitializer(instance, branchInitializerProvider.get());
    injectOneSignalInitializer(instance, oneSignalInitializerProvider.get());
    injectSerendipityInitializer(instance, serendipityInitializerProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectOptimizelyInitializer(instance, optimizelyInitializerProvider.get());
    injectIpsosInitializer(instance, ipsosInitializerProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  // The annotation names the WDApp field this setter writes; the setter does a plain assignment
  // with no null check, so passing null clears the field.
  @InjectedFieldSignature("com.zensario.tsliveen.application.WDApp.activityDispatchingAndroidInjector")
  public static void injectActivityDispatchingAndroidInjector(WDApp instance,
      DispatchingAndroidInjector<Object> activityDispatchingAndroidInjector) {
    // The assignment replaces any injector already in the field; nothing here guards against a
    // second call.
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.application.WDApp.branchInitializer")
  public static void injectBranchInitializer(WDApp instance, BranchInitializer branchInitializer) {
    instance.branchInitializer = branchInitializer;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.application.WDApp.oneSignalInitializer")
  public static void injectOneSignalInitializer(WDApp instance,
      OneSignalInitializer oneSignalInitializer) {
    instance.oneSignalInitializer = oneSignalInitializer;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.application.WDApp.serendipityInitializer")
  public static void injectSerendipityInitializer(WDApp instance,
      SerendipityInitializer serendipityInitializer) {
    instance.serendipityInitializer = serendipityInitializer;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.application.WDApp.userPreferencesRepository")
  public static void injectUserPreferencesRepository(WDApp instance,
      UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.application.WDApp.optimizelyInitializer")
  public static void injectOptimizelyInitializer(WDApp instance,
      FeatureConfig optimizelyInitializer) {
    instance.optimizelyInitializer = optimizelyInitializer;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.application.WDApp.ipsosInitializer")
  public static void injectIpsosInitializer(WDApp instance, IpsosInitializer ipsosInitializer) {
    instance.ipsosInitializer = ipsosInitializer;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.application.WDApp.configRepository")
  public static void injectConfigRepository(WDApp instance, ConfigRepository configRepository) {
    // This is the last field written by injectMembers, so it is set only after all seven earlier
    // providers have returned without throwing.
    instance.configRepository = configRepository;
  }
}

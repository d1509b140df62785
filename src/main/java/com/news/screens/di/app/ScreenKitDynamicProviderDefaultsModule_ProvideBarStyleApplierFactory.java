/*
 * Builds the ScreenKit-qualified BarStyleApplier from four collaborators, each pulled from its
 * provider when get() runs: an ImageLoader, a ColorStyleHelper, a VersionChecker and the app
 * config. The ScopeMetadata here is empty, unlike the singleton-scoped bindings beside it, so the
 * binding is unscoped. Every get() passes freshly fetched collaborators to the module for a new
 * applier.
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.versions.VersionChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideBarStyleApplierFactory
    implements Factory<BarStyleApplier> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final Provider<VersionChecker> versionCheckerProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  /**
   * Stores the providers without calling them. A failure in any dependency appears only when get()
   * is invoked.
   */
  public ScreenKitDynamicProviderDefaultsModule_ProvideBarStyleApplierFactory(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<SKAppConfig> appConfigProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
    this.colorStyleHelperProvider = colorStyleHelperProvider;
    this.versionCheckerProvider = versionCheckerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public BarStyleApplier get() {
    // Providers are queried in declaration order, image loader first and app config last. One
    // get() therefore makes four lookups before the module call.
    return provideBarStyleApplier(
        module,
        imageLoaderProvider.get(),
        colorStyleHelperProvider.get(),
        versionCheckerProvider.get(),
        appConfigProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideBarStyleApplierFactory create(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<SKAppConfig> appConfigProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideBarStyleApplierFactory(
        module,
        imageLoaderProvider,
        colorStyleHelperProvider,
        versionCheckerProvider,
        appConfigProvider);
  }

  /**
   * Passes the four collaborators straight through in the module's parameter order and throws
   * NullPointerException on a null result.
   */
  public static BarStyleApplier provideBarStyleApplier(
      ScreenKitDynamicProviderDefaultsModule instance,
      ImageLoader imageLoader,
      ColorStyleHelper colorStyleHelper,
      VersionChecker versionChecker,
      SKAppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideBarStyleApplier(
            imageLoader, colorStyleHelper, versionChecker, appConfig));
  }
}

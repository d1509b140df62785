/*
 * Turns a FrameRegistry into a FrameViewHolderRegistry by passing the registry from
 * frameRegistryProvider to the module's provideFrameViewHolderRegistry. The factory stores only
 * the module and that provider. get() resolves the registry on every call and delegates to the
 * static helper, which refuses a null result.
 */
package com.news.screens.di.app;

import com.news.screens.frames.FrameRegistry;
import com.news.screens.frames.FrameViewHolderRegistry;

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
public final class SKUtilsModule_ProvideFrameViewHolderRegistryFactory implements Factory<FrameViewHolderRegistry> {
  private final SKUtilsModule module;

  // Held as a Provider so the FrameRegistry binding is resolved at each get() rather than when the
  // factory is built.
  private final Provider<FrameRegistry> frameRegistryProvider;

  public SKUtilsModule_ProvideFrameViewHolderRegistryFactory(SKUtilsModule module,
      Provider<FrameRegistry> frameRegistryProvider) {
    this.module = module;
    this.frameRegistryProvider = frameRegistryProvider;
  }

  @Override
  public FrameViewHolderRegistry get() {
    return provideFrameViewHolderRegistry(module, frameRegistryProvider.get());
  }

  public static SKUtilsModule_ProvideFrameViewHolderRegistryFactory create(SKUtilsModule module,
      Provider<FrameRegistry> frameRegistryProvider) {
    return new SKUtilsModule_ProvideFrameViewHolderRegistryFactory(module, frameRegistryProvider);
  }

  public static FrameViewHolderRegistry provideFrameViewHolderRegistry(SKUtilsModule instance,
      FrameRegistry frameRegistry) {
    // Callers that already hold a FrameRegistry can call this static method directly and skip the
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideFrameViewHolderRegistry(frameRegistry));
  }
}

/*
 * Builds a DeepLinkHandler from four providers: crash reporting, the foreground activity
 * repository, the deep-link path parser and the TaskStackBuilderProvider. The constructor and
 * create() only store the providers. get() resolves all four at call time and passes them through
 * newInstance(), which forwards them unchanged to the handler constructor.
 */
package com.wd.mobile.frames.common.tools;

import com.wd.mobile.core.data.activity.ForegroundActivityRepository;
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider;
import com.wd.mobile.frames.common.providers.DeepLinkPathParserProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeepLinkHandler_Factory implements Factory<DeepLinkHandler> {
  private final Provider<CrashlyticsProvider> crashlyticsProvider;

  private final Provider<ForegroundActivityRepository> foregroundActivityRepositoryProvider;

  private final Provider<DeepLinkPathParserProvider> deepLinkPathParserProvider;

  /**
   * TaskStackBuilderProvider is in this same package, so it needs no import; its own factory takes
   * no dependencies.
   */
  private final Provider<TaskStackBuilderProvider> taskStackBuilderProvider;

  public DeepLinkHandler_Factory(Provider<CrashlyticsProvider> crashlyticsProvider,
      Provider<ForegroundActivityRepository> foregroundActivityRepositoryProvider,
      Provider<DeepLinkPathParserProvider> deepLinkPathParserProvider,
      Provider<TaskStackBuilderProvider> taskStackBuilderProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.foregroundActivityRepositoryProvider = foregroundActivityRepositoryProvider;
    this.deepLinkPathParserProvider = deepLinkPathParserProvider;
    this.taskStackBuilderProvider = taskStackBuilderProvider;
  }

  @Override
  public DeepLinkHandler get() {
    // Providers are resolved left to right in constructor order, so crash reporting is fetched
    // first and the task stack builder last. Each call returns a new handler.
    return newInstance(crashlyticsProvider.get(), foregroundActivityRepositoryProvider.get(), deepLinkPathParserProvider.get(), taskStackBuilderProvider.get());
  }

  public static DeepLinkHandler_Factory create(Provider<CrashlyticsProvider> crashlyticsProvider,
      Provider<ForegroundActivityRepository> foregroundActivityRepositoryProvider,
      Provider<DeepLinkPathParserProvider> deepLinkPathParserProvider,
      Provider<TaskStackBuilderProvider> taskStackBuilderProvider) {
    return new DeepLinkHandler_Factory(crashlyticsProvider, foregroundActivityRepositoryProvider, deepLinkPathParserProvider, taskStackBuilderProvider);
  }

  /**
   * All four parameters have distinct types, so passing them out of order fails to compile.
   */
  public static DeepLinkHandler newInstance(CrashlyticsProvider crashlyticsProvider,
      ForegroundActivityRepository foregroundActivityRepository,
      DeepLinkPathParserProvider deepLinkPathParserProvider,
      TaskStackBuilderProvider taskStackBuilderProvider) {
    return new DeepLinkHandler(crashlyticsProvider, foregroundActivityRepository, deepLinkPathParserProvider, taskStackBuilderProvider);
  }
}

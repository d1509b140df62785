/*
 * Dagger factory for the directory File returned by FileModule.provideMediaDir, which is built
 * from the Application. Each get resolves the Application and calls the module again. The
 * Singleton scope is recorded only as metadata, and this class keeps no instance itself.
 */
package com.sylavel.newskit.di.app;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FileModule_ProvideMediaDirFactory implements Factory<File> {
  private final FileModule module;

  private final Provider<Application> applicationProvider;

  public FileModule_ProvideMediaDirFactory(FileModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    return provideMediaDir(module, applicationProvider.get());
  }

  public static FileModule_ProvideMediaDirFactory create(FileModule module,
      Provider<Application> applicationProvider) {
    return new FileModule_ProvideMediaDirFactory(module, applicationProvider);
  }

  /**
   * Throws if the module returns null, rather than passing a null directory on to its consumers.
   */
  public static File provideMediaDir(FileModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaDir(application));
  }
}

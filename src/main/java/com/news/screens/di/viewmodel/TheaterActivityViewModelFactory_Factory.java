/*
 * Dagger factory that supplies TheaterActivityViewModelFactory through its no-argument
 * constructor. create() hands back one shared factory object, while get() and newInstance() both
 * build a fresh TheaterActivityViewModelFactory.
 */
package com.news.screens.di.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TheaterActivityViewModelFactory_Factory implements Factory<TheaterActivityViewModelFactory> {
  @Override
  public TheaterActivityViewModelFactory get() {
    // Returns a new object on every call; nothing in this class enforces the Singleton scope named
    // in the metadata above.
    return newInstance();
  }

  public static TheaterActivityViewModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TheaterActivityViewModelFactory newInstance() {
    return new TheaterActivityViewModelFactory();
  }

  public static final class InstanceHolder {
    private static final TheaterActivityViewModelFactory_Factory INSTANCE = new TheaterActivityViewModelFactory_Factory();

    private InstanceHolder() {
    }
  }
}

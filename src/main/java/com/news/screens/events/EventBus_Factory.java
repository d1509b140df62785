/*
 * Dagger factory for EventBus: create() returns one shared factory object, and get() delegates to
 * newInstance(), which builds a new bus on each call.
 */
package com.news.screens.events;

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
public final class EventBus_Factory implements Factory<EventBus> {
  @Override
  public EventBus get() {
    return newInstance();
  }

  public static EventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBus newInstance() {
    return new EventBus();
  }

  public static final class InstanceHolder {
    /**
     * The nested holder delays building the shared factory until create() first reads it, and JVM
     * class initialization runs that only once.
     */
    private static final EventBus_Factory INSTANCE = new EventBus_Factory();

    private InstanceHolder() {
    }
  }
}

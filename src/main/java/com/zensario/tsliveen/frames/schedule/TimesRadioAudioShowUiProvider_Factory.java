/*
 * Supplies dependency-free TimesRadioAudioShowUiProvider objects. Each get or newInstance call
 * builds a new one, and create shares a single factory.
 */
package com.zensario.tsliveen.frames.schedule;

import dagger.internal.Factory;

public final class TimesRadioAudioShowUiProvider_Factory implements Factory<TimesRadioAudioShowUiProvider> {
  @Override
  public TimesRadioAudioShowUiProvider get() {
    return newInstance();
  }

  public static TimesRadioAudioShowUiProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimesRadioAudioShowUiProvider newInstance() {
    return new TimesRadioAudioShowUiProvider();
  }

  /**
   * The holder class is only initialized when create first reads INSTANCE, so the JVM builds the
   * shared factory lazily and once.
   */
  private static final class InstanceHolder {
    private static final TimesRadioAudioShowUiProvider_Factory INSTANCE = new TimesRadioAudioShowUiProvider_Factory();
  }
}

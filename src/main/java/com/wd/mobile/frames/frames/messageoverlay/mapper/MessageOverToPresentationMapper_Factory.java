/*
 * Supplies MessageOverToPresentationMapper, which takes no dependencies. create() hands back one
 * shared factory, while get() and newInstance() construct a new mapper on every call.
 */
package com.wd.mobile.frames.frames.messageoverlay.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MessageOverToPresentationMapper_Factory implements Factory<MessageOverToPresentationMapper> {
  @Override
  public MessageOverToPresentationMapper get() {
    return newInstance();
  }

  public static MessageOverToPresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageOverToPresentationMapper newInstance() {
    return new MessageOverToPresentationMapper();
  }

  private static final class InstanceHolder {
    /**
     * The holder defers creating this shared instance until create() is first called.
     */
    private static final MessageOverToPresentationMapper_Factory INSTANCE = new MessageOverToPresentationMapper_Factory();
  }
}

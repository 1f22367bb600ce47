/*
 * Factory for ChannelsMapper, which has no dependencies; get() and newInstance both just call its
 * no-argument constructor, so each request yields a new mapper.
 */
package com.evrilin.ui.profile.channels.base.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChannelsMapper_Factory implements Factory<ChannelsMapper> {
  public ChannelsMapper_Factory() {
  }

  @Override
  public ChannelsMapper get() {
    return newInstance();
  }

  public static ChannelsMapper_Factory create() {
    return new ChannelsMapper_Factory();
  }

  public static ChannelsMapper newInstance() {
    return new ChannelsMapper();
  }
}

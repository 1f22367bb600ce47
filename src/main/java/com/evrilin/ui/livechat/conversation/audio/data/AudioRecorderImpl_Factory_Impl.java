/*
 * Exposes AudioRecorderImpl_Factory through AudioRecorderImpl.Factory. create forwards both params
 * to the delegate's get in the same order. The static builders each wrap one adapter in an
 * InstanceFactory, so every lookup returns that same object; they differ only in the Provider type
 * they return.
 */
package com.evrilin.ui.livechat.conversation.audio.data;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AudioRecorderImpl_Factory_Impl implements AudioRecorderImpl.Factory {
  private final AudioRecorderImpl_Factory delegateFactory;

  AudioRecorderImpl_Factory_Impl(AudioRecorderImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AudioRecorderImpl create(AudioRecorderParams params, AudioRecorderParams fallbackParams) {
    return delegateFactory.get(params, fallbackParams);
  }

  public static Provider<AudioRecorderImpl.Factory> create(
      AudioRecorderImpl_Factory delegateFactory) {
    return InstanceFactory.create(new AudioRecorderImpl_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<AudioRecorderImpl.Factory> createFactoryProvider(
      AudioRecorderImpl_Factory delegateFactory) {
    return InstanceFactory.create(new AudioRecorderImpl_Factory_Impl(delegateFactory));
  }
}

/*
 * Adapts AudioRecorderImpl_Factory to the AudioRecorderImpl.Factory interface: create(params,
 * fallbackParams) forwards to the delegate's get, which adds the Context. Both static methods wrap
 * one adapter in InstanceFactory, so the returned provider hands back that same adapter object on
 * every get, typed either as a javax or a dagger.internal Provider.
 */
package com.evrilin.ui.livechat3.conversation.data.audio;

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

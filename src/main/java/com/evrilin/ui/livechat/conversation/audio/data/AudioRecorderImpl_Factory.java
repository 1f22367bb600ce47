/*
 * Builds an AudioRecorderImpl from two caller-supplied AudioRecorderParams, params and
 * fallbackParams, plus a Context fetched from the provider on each get.
 * AudioRecorderImpl_Factory_Impl wraps it to serve AudioRecorderImpl.Factory.
 */
package com.evrilin.ui.livechat.conversation.audio.data;

import android.content.Context;

import dagger.internal.Provider;

public final class AudioRecorderImpl_Factory {
  private final Provider<Context> contextProvider;

  public AudioRecorderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public AudioRecorderImpl get(AudioRecorderParams params, AudioRecorderParams fallbackParams) {
    return newInstance(params, fallbackParams, contextProvider.get());
  }

  public static AudioRecorderImpl_Factory create(Provider<Context> contextProvider) {
    return new AudioRecorderImpl_Factory(contextProvider);
  }

  public static AudioRecorderImpl newInstance(AudioRecorderParams params,
      AudioRecorderParams fallbackParams, Context context) {
    return new AudioRecorderImpl(params, fallbackParams, context);
  }
}

/*
 * Builds AudioRecorderImpl objects from two caller-supplied AudioRecorderParams plus a Context
 * taken from the stored provider; get adds the Context, and newInstance does the construction.
 */
package com.evrilin.ui.livechat3.conversation.data.audio;

import android.content.Context;

import javax.inject.Provider;

public final class AudioRecorderImpl_Factory {
  private final Provider<Context> contextProvider;

  public AudioRecorderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Asks the provider for a Context on every call, so each recorder gets whatever Context the
   * provider returns at that moment.
   */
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

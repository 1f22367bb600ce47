/*
 * Supplies an AudioMediaSource that AppModule.INSTANCE.provideMediaSource builds from a Context,
 * which get() resolves from its provider on every call.
 */
package com.evrilin.di.app;

import android.content.Context;
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioMediaSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideMediaSourceFactory implements Factory<AudioMediaSource> {
  // The provider is stored rather than resolved in the constructor, so no Context is needed until
  // the first get().
  private final Provider<Context> contextProvider;

  public AppModule_ProvideMediaSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioMediaSource get() {
    return provideMediaSource(contextProvider.get());
  }

  public static AppModule_ProvideMediaSourceFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideMediaSourceFactory(contextProvider);
  }

  public static AudioMediaSource provideMediaSource(Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMediaSource(context));
  }
}

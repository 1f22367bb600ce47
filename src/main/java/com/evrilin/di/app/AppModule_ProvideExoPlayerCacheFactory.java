/*
 * Supplies the ExoPlayer upstream Cache by resolving a Context from its provider and passing it to
 * AppModule.INSTANCE.provideExoPlayerCache.
 */
package com.evrilin.di.app;

import android.content.Context;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideExoPlayerCacheFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideExoPlayerCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // This factory keeps no reference to the Cache it returns, so it does not itself make the
    // cache a single shared instance.
    return provideExoPlayerCache(contextProvider.get());
  }

  public static AppModule_ProvideExoPlayerCacheFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideExoPlayerCacheFactory(contextProvider);
  }

  public static Cache provideExoPlayerCache(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideExoPlayerCache(context));
  }
}

/*
 * Sets the Cache that cacheProvider supplies on a VideoPlayerFragment, asking the provider once
 * per injectMembers call.
 */
package com.evrilin.ui.video;

import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<Cache> cacheProvider;

  public VideoPlayerFragment_MembersInjector(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<VideoPlayerFragment> create(Provider<Cache> cacheProvider) {
    return new VideoPlayerFragment_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(VideoPlayerFragment instance, Cache cache) {
    // Writes the field videoCache; the setter's name follows its parameter, not the field.
    instance.videoCache = cache;
  }
}

/*
 * Produces CoilInitializer objects from a Coil ImageLoader. get() obtains the loader from the
 * stored provider on each call and passes it to newInstance, which constructs a new initializer.
 * create() just wraps the provider.
 */
package com.evrilin.appinitializers;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CoilInitializer_Factory implements Factory<CoilInitializer> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public CoilInitializer_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public CoilInitializer get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static CoilInitializer_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new CoilInitializer_Factory(imageLoaderProvider);
  }

  public static CoilInitializer newInstance(ImageLoader imageLoader) {
    return new CoilInitializer(imageLoader);
  }
}

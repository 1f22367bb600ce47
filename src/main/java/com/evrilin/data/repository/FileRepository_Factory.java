/*
 * Builds a FileRepository from a Context and a Moshi instance. The two providers are stored when
 * the factory is made and queried again on every get() call. Each call therefore yields a new
 * repository built from whatever those providers return at that moment.
 */
package com.evrilin.data.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRepository_Factory implements Factory<FileRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public FileRepository_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public FileRepository get() {
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static FileRepository_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new FileRepository_Factory(contextProvider, moshiProvider);
  }

  public static FileRepository newInstance(Context context, Moshi moshi) {
    return new FileRepository(context, moshi);
  }
}

/*
 * Builds SyvoTroCgtPreviewMapper instances, each wrapping an IgCgtPreviewMapper; get resolves that
 * dependency from the held provider and passes it to newInstance, which calls the constructor.
 */
package com.evrilin.ui.automations.syvotro.preview.cgt.presentation;

import com.evrilin.ui.automations.preview.cgt.presentation.IgCgtPreviewMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyvoTroCgtPreviewMapper_Factory implements Factory<SyvoTroCgtPreviewMapper> {
  private final Provider<IgCgtPreviewMapper> igCgtPreviewMapperProvider;

  public SyvoTroCgtPreviewMapper_Factory(Provider<IgCgtPreviewMapper> igCgtPreviewMapperProvider) {
    this.igCgtPreviewMapperProvider = igCgtPreviewMapperProvider;
  }

  @Override
  public SyvoTroCgtPreviewMapper get() {
    // This class holds no cached mapper, so each get call constructs a new object around whatever
    // the provider returns.
    return newInstance(igCgtPreviewMapperProvider.get());
  }

  public static SyvoTroCgtPreviewMapper_Factory create(
      Provider<IgCgtPreviewMapper> igCgtPreviewMapperProvider) {
    return new SyvoTroCgtPreviewMapper_Factory(igCgtPreviewMapperProvider);
  }

  public static SyvoTroCgtPreviewMapper newInstance(IgCgtPreviewMapper igCgtPreviewMapper) {
    return new SyvoTroCgtPreviewMapper(igCgtPreviewMapper);
  }
}

/*
 * Supplies CgtAutomationResultsMapper objects, each built around an IgCgtPreviewMapper taken from
 * a provider. get resolves the provider and calls newInstance, so every get returns a new mapper
 * built from whatever the provider yields at that moment. create and the constructor only store
 * the provider. newInstance lets a caller build a mapper from a preview mapper it already holds.
 */
package com.evrilin.ui.automations.results.cgt.presentation;

import com.evrilin.ui.automations.preview.cgt.presentation.IgCgtPreviewMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CgtAutomationResultsMapper_Factory implements Factory<CgtAutomationResultsMapper> {
  private final Provider<IgCgtPreviewMapper> igCgtPreviewMapperProvider;

  public CgtAutomationResultsMapper_Factory(
      Provider<IgCgtPreviewMapper> igCgtPreviewMapperProvider) {
    this.igCgtPreviewMapperProvider = igCgtPreviewMapperProvider;
  }

  @Override
  public CgtAutomationResultsMapper get() {
    return newInstance(igCgtPreviewMapperProvider.get());
  }

  public static CgtAutomationResultsMapper_Factory create(
      Provider<IgCgtPreviewMapper> igCgtPreviewMapperProvider) {
    return new CgtAutomationResultsMapper_Factory(igCgtPreviewMapperProvider);
  }

  public static CgtAutomationResultsMapper newInstance(IgCgtPreviewMapper igCgtPreviewMapper) {
    return new CgtAutomationResultsMapper(igCgtPreviewMapper);
  }
}

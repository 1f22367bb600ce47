/*
 * Hands out IgCgtPreviewMapper through dagger's Factory. The mapper needs no dependencies, so get
 * and newInstance build a fresh one with no arguments on every call.
 */
package com.evrilin.ui.automations.preview.cgt.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IgCgtPreviewMapper_Factory implements Factory<IgCgtPreviewMapper> {
  public IgCgtPreviewMapper_Factory() {
  }

  @Override
  public IgCgtPreviewMapper get() {
    return newInstance();
  }

  public static IgCgtPreviewMapper_Factory create() {
    return new IgCgtPreviewMapper_Factory();
  }

  public static IgCgtPreviewMapper newInstance() {
    return new IgCgtPreviewMapper();
  }
}

/*
 * Supplies an ExternalDeeplinkHandler from a StoriesDeeplinkModule instance that the factory
 * holds, unlike the factories here that call a shared INSTANCE.
 */
package com.evrilin.di.app;

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_StoriesDeeplinkModule_ProvideStoriesDeeplinkHandlerFactory implements Factory<ExternalDeeplinkHandler> {
  // The module object is passed in at construction and reused for every get(); it is not a
  // Provider, so no lookup happens per call.
  private final AppModule.StoriesDeeplinkModule module;

  public AppModule_StoriesDeeplinkModule_ProvideStoriesDeeplinkHandlerFactory(AppModule.StoriesDeeplinkModule module) {
    this.module = module;
  }

  @Override
  public ExternalDeeplinkHandler get() {
    return provideStoriesDeeplinkHandler(module);
  }

  public static AppModule_StoriesDeeplinkModule_ProvideStoriesDeeplinkHandlerFactory create(AppModule.StoriesDeeplinkModule module) {
    return new AppModule_StoriesDeeplinkModule_ProvideStoriesDeeplinkHandlerFactory(module);
  }

  public static ExternalDeeplinkHandler provideStoriesDeeplinkHandler(AppModule.StoriesDeeplinkModule instance) {
    // A null module instance throws when the method is invoked on it, before
    // checkNotNullFromProvides runs.
    return Preconditions.checkNotNullFromProvides(instance.provideStoriesDeeplinkHandler());
  }
}

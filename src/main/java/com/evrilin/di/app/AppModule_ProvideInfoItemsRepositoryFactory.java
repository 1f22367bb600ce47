/*
 * Supplies the InfoItemsRepository from AppModule.INSTANCE.provideInfoItemsRepository without any
 * dependencies; the factory is stateless and only forwards the call.
 */
package com.evrilin.di.app;

import com.evrilin.domain.usecase.infoitems.InfoItemsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideInfoItemsRepositoryFactory implements Factory<InfoItemsRepository> {
  public AppModule_ProvideInfoItemsRepositoryFactory() {
  }

  @Override
  public InfoItemsRepository get() {
    return provideInfoItemsRepository();
  }

  public static AppModule_ProvideInfoItemsRepositoryFactory create() {
    return new AppModule_ProvideInfoItemsRepositoryFactory();
  }

  public static InfoItemsRepository provideInfoItemsRepository() {
    // A null from the module is rejected here with a NullPointerException rather than surfacing
    // later where the repository is used.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInfoItemsRepository());
  }
}

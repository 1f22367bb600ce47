/*
 * Writes an UpdateIgPermissionsViewModel.Factory into the fragment's viewModelFactory field:
 * injectMembers reads one value from the stored provider and passes it to injectViewModelFactory,
 * which assigns the field directly.
 */
package com.evrilin.ui.signin.permissions.update.instagram;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateIgPermissionsFragment_MembersInjector implements MembersInjector<UpdateIgPermissionsFragment> {
  private final Provider<UpdateIgPermissionsViewModel.Factory> viewModelFactoryProvider;

  public UpdateIgPermissionsFragment_MembersInjector(Provider<UpdateIgPermissionsViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UpdateIgPermissionsFragment> create(Provider<UpdateIgPermissionsViewModel.Factory> viewModelFactoryProvider) {
    return new UpdateIgPermissionsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UpdateIgPermissionsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A plain field assignment with no checks, so the field must not be private, and a null factory
   * is stored as is.
   */
  public static void injectViewModelFactory(UpdateIgPermissionsFragment instance, UpdateIgPermissionsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

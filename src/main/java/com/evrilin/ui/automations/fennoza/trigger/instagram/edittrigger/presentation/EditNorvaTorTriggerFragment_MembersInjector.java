/*
 * Injects EditNorvaTorTriggerFragment by giving its viewModelFactory field an
 * EditFennoZaViewModel.Factory. injectMembers fetches the factory from the stored provider, and
 * the static injectViewModelFactory writes it into the field.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditNorvaTorTriggerFragment_MembersInjector implements MembersInjector<EditNorvaTorTriggerFragment> {
  private final Provider<EditFennoZaViewModel.Factory> viewModelFactoryProvider;

  public EditNorvaTorTriggerFragment_MembersInjector(
      Provider<EditFennoZaViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditNorvaTorTriggerFragment> create(
      Provider<EditFennoZaViewModel.Factory> viewModelFactoryProvider) {
    return new EditNorvaTorTriggerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditNorvaTorTriggerFragment instance) {
    // Fetches once per injection, so a second injection overwrites the field with whatever the
    // provider returns at that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EditNorvaTorTriggerFragment instance,
      EditFennoZaViewModel.Factory viewModelFactory) {
    // Because another class writes this field directly, the field cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}

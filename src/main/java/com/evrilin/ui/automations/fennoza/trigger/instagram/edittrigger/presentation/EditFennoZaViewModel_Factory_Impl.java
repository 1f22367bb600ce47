/*
 * Wraps EditFennoZaViewModel_Factory behind the EditFennoZaViewModel.Factory interface.
 * create(params) forwards to the delegate's get(params), and both static methods hand out a
 * provider that always yields one fixed wrapper.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation;

import javax.inject.Provider;

/**
 * Adapts the delegate to EditFennoZaViewModel.Factory, so callers can create a view model
 * from params alone.
 */
public final class EditFennoZaViewModel_Factory_Impl implements EditFennoZaViewModel.Factory {
  private final EditFennoZaViewModel_Factory delegateFactory;

  EditFennoZaViewModel_Factory_Impl(EditFennoZaViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditFennoZaViewModel create(EditNorvaTorTriggerParams params) {
    return delegateFactory.get(params);
  }

  /**
   * Each call builds one new wrapper and returns a provider that gives back that same wrapper
   * every time, typed as javax.inject.Provider.
   */
  public static Provider<EditFennoZaViewModel.Factory> create(
      EditFennoZaViewModel_Factory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new EditFennoZaViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, except that the provider is typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<EditFennoZaViewModel.Factory> createFactoryProvider(
      EditFennoZaViewModel_Factory delegateFactory) {
    return dagger.internal.InstanceFactory.create(new EditFennoZaViewModel_Factory_Impl(delegateFactory));
  }
}

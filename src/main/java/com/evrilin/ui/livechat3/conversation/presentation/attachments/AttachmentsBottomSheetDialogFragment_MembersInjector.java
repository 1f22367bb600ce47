/*
 * Fills the prefs and factory fields of an existing AttachmentsBottomSheetDialogFragment through
 * Dagger's MembersInjector contract. The two providers are kept from construction. On every call,
 * injectMembers asks each provider for a value and assigns it through the static helpers, which
 * callers can also use directly with values they already hold.
 */
package com.evrilin.ui.livechat3.conversation.presentation.attachments;

import androidx.lifecycle.ViewModelProvider;

import com.evrilin.data.prefs.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachmentsBottomSheetDialogFragment_MembersInjector implements MembersInjector<AttachmentsBottomSheetDialogFragment> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AttachmentsBottomSheetDialogFragment_MembersInjector(Provider<UserPrefs> prefsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.prefsProvider = prefsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AttachmentsBottomSheetDialogFragment> create(
      Provider<UserPrefs> prefsProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AttachmentsBottomSheetDialogFragment_MembersInjector(prefsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AttachmentsBottomSheetDialogFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Injects the prefs field.
   */
  public static void injectPrefs(AttachmentsBottomSheetDialogFragment instance, UserPrefs prefs) {
    // The field is written directly, so it must be visible from this package rather than private.
    // No null check is made on the value.
    instance.prefs = prefs;
  }

  /**
   * Injects the factory field.
   */
  public static void injectFactory(AttachmentsBottomSheetDialogFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}

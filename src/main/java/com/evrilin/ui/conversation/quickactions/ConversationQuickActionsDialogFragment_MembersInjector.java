/*
 * Injects UserPrefs and a ViewModelProvider.Factory into a ConversationQuickActionsDialogFragment
 * for Dagger. The constructor keeps one provider for each. injectMembers reads both and hands them
 * to the static setters, which can also be called on their own.
 */
package com.evrilin.ui.conversation.quickactions;

import androidx.lifecycle.ViewModelProvider;

import com.evrilin.data.prefs.UserPrefs;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ConversationQuickActionsDialogFragment_MembersInjector implements MembersInjector<ConversationQuickActionsDialogFragment> {
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ConversationQuickActionsDialogFragment_MembersInjector(Provider<UserPrefs> prefsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.prefsProvider = prefsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ConversationQuickActionsDialogFragment> create(
      Provider<UserPrefs> prefsProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ConversationQuickActionsDialogFragment_MembersInjector(prefsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ConversationQuickActionsDialogFragment instance) {
    // Prefs are set before the factory; if the factory provider throws, prefs stay assigned and
    // factory keeps its earlier value.
    injectPrefs(instance, prefsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Writes the field directly with no null check, so a null prefs is stored as is.
  public static void injectPrefs(ConversationQuickActionsDialogFragment instance, UserPrefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectFactory(ConversationQuickActionsDialogFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}

/*
 * Turns a Context into ConversationFilterPrefs through PrefsModule.provideConversationFilterPrefs.
 * The Context provider is stored at construction but not read until get() runs, so building the
 * factory does not touch the Context.
 */
package com.evrilin.di.app;

import android.content.Context;

import com.evrilin.ui.page.conversations.filter.data.ConversationFilterPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideConversationFilterPrefsFactory implements Factory<ConversationFilterPrefs> {
  private final Provider<Context> contextProvider;

  public PrefsModule_ProvideConversationFilterPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConversationFilterPrefs get() {
    return provideConversationFilterPrefs(contextProvider.get());
  }

  public static PrefsModule_ProvideConversationFilterPrefsFactory create(
      Provider<Context> contextProvider) {
    return new PrefsModule_ProvideConversationFilterPrefsFactory(contextProvider);
  }

  public static ConversationFilterPrefs provideConversationFilterPrefs(Context context) {
    // If the module returns a null prefs object, checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PrefsModule.INSTANCE.provideConversationFilterPrefs(context));
  }
}

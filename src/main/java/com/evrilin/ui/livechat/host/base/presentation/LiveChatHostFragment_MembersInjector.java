/*
 * Sets four fields of a LiveChatHostFragment: app prefs, a general ViewModelProvider.Factory, and
 * the factories for the host and conversation list view models. injectMembers resolves each
 * provider when it is called and writes the values through the static inject methods, which assign
 * the fields directly. The fields must therefore be reachable from this package, and they hold
 * nothing until injection has run.
 */
package com.evrilin.ui.livechat.host.base.presentation;

import androidx.lifecycle.ViewModelProvider;
import com.evrilin.data.prefs.AppPrefs;
import com.evrilin.ui.livechat.conversationlist.base.presentation.ConversationListViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveChatHostFragment_MembersInjector implements MembersInjector<LiveChatHostFragment> {
  private final Provider<AppPrefs> appPrefsProvider;

  /**
   * A general ViewModelProvider.Factory, unlike ConversationListViewModel.Factory below, whose
   * create takes a page id and a list alias.
   */
  private final Provider<ViewModelProvider.Factory> mainViewModelFactoryProvider;

  private final Provider<LiveChatHostViewModel.Factory> liveChatHostViewModelFactoryProvider;

  private final Provider<ConversationListViewModel.Factory> conversationListViewModelFactoryProvider;

  public LiveChatHostFragment_MembersInjector(Provider<AppPrefs> appPrefsProvider, Provider<ViewModelProvider.Factory> mainViewModelFactoryProvider, Provider<LiveChatHostViewModel.Factory> liveChatHostViewModelFactoryProvider, Provider<ConversationListViewModel.Factory> conversationListViewModelFactoryProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
    this.liveChatHostViewModelFactoryProvider = liveChatHostViewModelFactoryProvider;
    this.conversationListViewModelFactoryProvider = conversationListViewModelFactoryProvider;
  }

  public static MembersInjector<LiveChatHostFragment> create(Provider<AppPrefs> appPrefsProvider, Provider<ViewModelProvider.Factory> mainViewModelFactoryProvider, Provider<LiveChatHostViewModel.Factory> liveChatHostViewModelFactoryProvider, Provider<ConversationListViewModel.Factory> conversationListViewModelFactoryProvider) {
    return new LiveChatHostFragment_MembersInjector(appPrefsProvider, mainViewModelFactoryProvider, liveChatHostViewModelFactoryProvider, conversationListViewModelFactoryProvider);
  }

  /**
   * Each static inject method can also be called on its own. It then sets one field and leaves the
   * others as they are.
   */
  @Override
  public void injectMembers(LiveChatHostFragment instance) {
    // Every provider is asked again on each injection, so a second fragment receives whatever the
    // providers return at that time.
    injectAppPrefs(instance, appPrefsProvider.get());
    injectMainViewModelFactory(instance, mainViewModelFactoryProvider.get());
    injectLiveChatHostViewModelFactory(instance, liveChatHostViewModelFactoryProvider.get());
    injectConversationListViewModelFactory(instance, conversationListViewModelFactoryProvider.get());
  }

  public static void injectAppPrefs(LiveChatHostFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectMainViewModelFactory(LiveChatHostFragment instance, ViewModelProvider.Factory mainViewModelFactory) {
    instance.mainViewModelFactory = mainViewModelFactory;
  }

  public static void injectLiveChatHostViewModelFactory(LiveChatHostFragment instance, LiveChatHostViewModel.Factory liveChatHostViewModelFactory) {
    instance.liveChatHostViewModelFactory = liveChatHostViewModelFactory;
  }

  /**
   * The fragment receives the factory rather than a view model, so it passes the page id and alias
   * itself when it calls create.
   */
  public static void injectConversationListViewModelFactory(LiveChatHostFragment instance, ConversationListViewModel.Factory conversationListViewModelFactory) {
    instance.conversationListViewModelFactory = conversationListViewModelFactory;
  }
}

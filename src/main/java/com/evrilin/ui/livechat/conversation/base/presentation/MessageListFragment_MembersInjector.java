/*
 * Fills the four dependency fields of a MessageListFragment: an audio media source, the message
 * list view model factory, a second view model factory and the app preferences. The constructor
 * and create only store the providers; nothing is fetched until injectMembers runs, which takes
 * one value from each provider and hands it to the matching static setter. The setters write
 * straight into the fragment's fields, so those fields must stay reachable from this package and
 * cannot be private.
 */
package com.evrilin.ui.livechat.conversation.base.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.evrilin.data.prefs.AppPrefs;
import com.evrilin.ui.livechat.conversation.audio.presentation.AudioMediaSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MessageListFragment_MembersInjector implements MembersInjector<MessageListFragment> {
  private final Provider<AudioMediaSource> mediaSourceProvider;

  private final Provider<MessageListViewModel.Factory> factoryProvider;

  private final Provider<ViewModelProvider.Factory> conversationViewModelFactoryProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public MessageListFragment_MembersInjector(Provider<AudioMediaSource> mediaSourceProvider,
      Provider<MessageListViewModel.Factory> factoryProvider,
      Provider<ViewModelProvider.Factory> conversationViewModelFactoryProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.mediaSourceProvider = mediaSourceProvider;
    this.factoryProvider = factoryProvider;
    this.conversationViewModelFactoryProvider = conversationViewModelFactoryProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<MessageListFragment> create(
      Provider<AudioMediaSource> mediaSourceProvider,
      Provider<MessageListViewModel.Factory> factoryProvider,
      Provider<ViewModelProvider.Factory> conversationViewModelFactoryProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new MessageListFragment_MembersInjector(mediaSourceProvider, factoryProvider, conversationViewModelFactoryProvider, appPrefsProvider);
  }

  /**
   * Every call asks each provider again, in the order media source, factory, conversation factory,
   * prefs; a provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(MessageListFragment instance) {
    injectMediaSource(instance, mediaSourceProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectConversationViewModelFactory(instance, conversationViewModelFactoryProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  /**
   * The four static setters can be called on their own to set one field without any provider, and
   * none of them checks for null.
   */
  public static void injectMediaSource(MessageListFragment instance, AudioMediaSource mediaSource) {
    instance.mediaSource = mediaSource;
  }

  public static void injectFactory(MessageListFragment instance, MessageListViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectConversationViewModelFactory(MessageListFragment instance,
      ViewModelProvider.Factory conversationViewModelFactory) {
    instance.conversationViewModelFactory = conversationViewModelFactory;
  }

  public static void injectAppPrefs(MessageListFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}

/*
 * Sets the four injected fields of a MessageListFragment3: FeatureToggles, an AudioMediaSource,
 * the MessageListViewModel3 factory and a ViewModelProvider.Factory for the conversation view
 * model. injectMembers pulls one value from each stored provider and passes it to a matching
 * static setter, and the setters can also be called one at a time.
 */
package com.evrilin.ui.livechat3.conversation.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.evrilin.flags.v2.FeatureToggles;
import com.evrilin.ui.livechat2.presentation.AudioMediaSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListFragment3_MembersInjector implements MembersInjector<MessageListFragment3> {
  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<AudioMediaSource> mediaSourceProvider;

  private final Provider<MessageListViewModel3.Factory> factoryProvider;

  private final Provider<ViewModelProvider.Factory> conversationViewModelFactoryProvider;

  public MessageListFragment3_MembersInjector(Provider<FeatureToggles> featureTogglesProvider,
      Provider<AudioMediaSource> mediaSourceProvider,
      Provider<MessageListViewModel3.Factory> factoryProvider,
      Provider<ViewModelProvider.Factory> conversationViewModelFactoryProvider) {
    this.featureTogglesProvider = featureTogglesProvider;
    this.mediaSourceProvider = mediaSourceProvider;
    this.factoryProvider = factoryProvider;
    this.conversationViewModelFactoryProvider = conversationViewModelFactoryProvider;
  }

  public static MembersInjector<MessageListFragment3> create(
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<AudioMediaSource> mediaSourceProvider,
      Provider<MessageListViewModel3.Factory> factoryProvider,
      Provider<ViewModelProvider.Factory> conversationViewModelFactoryProvider) {
    return new MessageListFragment3_MembersInjector(featureTogglesProvider, mediaSourceProvider, factoryProvider, conversationViewModelFactoryProvider);
  }

  /**
   * Calls get on every provider anew for each fragment passed in, in the order toggles, media
   * source, factory, conversation factory, so a recreated fragment receives whatever each provider
   * yields at that time; the fragment can only rely on these fields after this has run.
   */
  @Override
  public void injectMembers(MessageListFragment3 instance) {
    injectFeatureToggles(instance, featureTogglesProvider.get());
    injectMediaSource(instance, mediaSourceProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectConversationViewModelFactory(instance, conversationViewModelFactoryProvider.get());
  }

  /**
   * Each setter writes the field directly with no null check, so a null argument leaves the field
   * null, and the assignment only compiles while the field is visible from this package.
   */
  public static void injectFeatureToggles(MessageListFragment3 instance,
      FeatureToggles featureToggles) {
    instance.featureToggles = featureToggles;
  }

  public static void injectMediaSource(MessageListFragment3 instance,
      AudioMediaSource mediaSource) {
    instance.mediaSource = mediaSource;
  }

  public static void injectFactory(MessageListFragment3 instance,
      MessageListViewModel3.Factory factory) {
    instance.factory = factory;
  }

  public static void injectConversationViewModelFactory(MessageListFragment3 instance,
      ViewModelProvider.Factory conversationViewModelFactory) {
    instance.conversationViewModelFactory = conversationViewModelFactory;
  }
}

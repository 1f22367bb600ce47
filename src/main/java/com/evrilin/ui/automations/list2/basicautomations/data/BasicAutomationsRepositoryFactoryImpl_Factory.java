/*
 * Builds a BasicAutomationsRepositoryFactoryImpl from four providers: the basic automations API,
 * two Instagram setup observers and the API dispatcher. create and the constructor only store the
 * providers. get reads each one at call time, in field order, and passes the values to
 * newInstance, which calls the constructor. Whether the observers are shared with other parts of
 * the app depends on how their providers are bound, not on this class.
 */
package com.evrilin.ui.automations.list2.basicautomations.data;

import com.evrilin.ui.automations.list2.basicautomations.domain.IgDefaultReplySetupObserver;
import com.evrilin.ui.automations.list2.basicautomations.domain.IgFollowToDmSetupObserver;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasicAutomationsRepositoryFactoryImpl_Factory implements Factory<BasicAutomationsRepositoryFactoryImpl> {
  private final Provider<BasicAutomationsApi> apiProvider;

  // Supplies the observer that the constructor receives as igDefaultReplySetupObserver.
  private final Provider<IgDefaultReplySetupObserver> igDefaultReplySetupObserverProvider;

  // Supplies the observer that the constructor receives as igFollowToDmSetupObserver. It is a
  // distinct type from the default-reply observer, so the two cannot be swapped by mistake.
  private final Provider<IgFollowToDmSetupObserver> igFollowToDmSetupObserverProvider;

  // Supplies the dispatcher that the constructor receives as apiDispatcher.
  private final Provider<CoroutineDispatcher> apiDispatcherProvider;

  public BasicAutomationsRepositoryFactoryImpl_Factory(Provider<BasicAutomationsApi> apiProvider, Provider<IgDefaultReplySetupObserver> igDefaultReplySetupObserverProvider, Provider<IgFollowToDmSetupObserver> igFollowToDmSetupObserverProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.igDefaultReplySetupObserverProvider = igDefaultReplySetupObserverProvider;
    this.igFollowToDmSetupObserverProvider = igFollowToDmSetupObserverProvider;
    this.apiDispatcherProvider = apiDispatcherProvider;
  }

  @Override
  public BasicAutomationsRepositoryFactoryImpl get() {
    // Reads all four providers on each call and builds a new repository factory from their current
    // values.
    return newInstance(apiProvider.get(), igDefaultReplySetupObserverProvider.get(), igFollowToDmSetupObserverProvider.get(), apiDispatcherProvider.get());
  }

  public static BasicAutomationsRepositoryFactoryImpl_Factory create(Provider<BasicAutomationsApi> apiProvider, Provider<IgDefaultReplySetupObserver> igDefaultReplySetupObserverProvider, Provider<IgFollowToDmSetupObserver> igFollowToDmSetupObserverProvider, Provider<CoroutineDispatcher> apiDispatcherProvider) {
    return new BasicAutomationsRepositoryFactoryImpl_Factory(apiProvider, igDefaultReplySetupObserverProvider, igFollowToDmSetupObserverProvider, apiDispatcherProvider);
  }

  // Builds the repository factory directly from given values. The argument order must match the
  // constructor: api, the default-reply observer, the follow-to-DM observer, then the dispatcher.
  public static BasicAutomationsRepositoryFactoryImpl newInstance(BasicAutomationsApi api, IgDefaultReplySetupObserver igDefaultReplySetupObserver, IgFollowToDmSetupObserver igFollowToDmSetupObserver, CoroutineDispatcher apiDispatcher) {
    return new BasicAutomationsRepositoryFactoryImpl(api, igDefaultReplySetupObserver, igFollowToDmSetupObserver, apiDispatcher);
  }
}

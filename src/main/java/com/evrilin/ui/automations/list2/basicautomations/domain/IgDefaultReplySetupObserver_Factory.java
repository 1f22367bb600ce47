/*
 * Supplies IgDefaultReplySetupObserver, which takes no dependencies. get and newInstance both call
 * the no-argument constructor, so every call returns a new observer.
 */
package com.evrilin.ui.automations.list2.basicautomations.domain;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IgDefaultReplySetupObserver_Factory implements Factory<IgDefaultReplySetupObserver> {
  public IgDefaultReplySetupObserver_Factory() {
  }

  @Override
  public IgDefaultReplySetupObserver get() {
    return newInstance();
  }

  // The factory holds no state, so each instance create returns behaves the same.
  public static IgDefaultReplySetupObserver_Factory create() {
    return new IgDefaultReplySetupObserver_Factory();
  }

  public static IgDefaultReplySetupObserver newInstance() {
    return new IgDefaultReplySetupObserver();
  }
}

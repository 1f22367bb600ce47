/*
 * Supplies IgFollowToDmSetupObserver, which takes no dependencies. get and newInstance both call
 * the no-argument constructor, so every call returns a new observer.
 */
package com.evrilin.ui.automations.list2.basicautomations.domain;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IgFollowToDmSetupObserver_Factory implements Factory<IgFollowToDmSetupObserver> {
  public IgFollowToDmSetupObserver_Factory() {
  }

  @Override
  public IgFollowToDmSetupObserver get() {
    return newInstance();
  }

  // The factory holds no state, so each instance create returns is interchangeable.
  public static IgFollowToDmSetupObserver_Factory create() {
    return new IgFollowToDmSetupObserver_Factory();
  }

  public static IgFollowToDmSetupObserver newInstance() {
    return new IgFollowToDmSetupObserver();
  }
}

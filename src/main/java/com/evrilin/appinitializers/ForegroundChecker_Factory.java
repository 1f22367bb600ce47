/*
 * Creates ForegroundChecker objects from a LifecycleOwner passed as the process lifecycle owner.
 * get() fetches that owner from the stored provider on each call and hands it to newInstance,
 * which builds a new checker. create() wraps the provider without calling it.
 */
package com.evrilin.appinitializers;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForegroundChecker_Factory implements Factory<ForegroundChecker> {
  private final Provider<LifecycleOwner> processLifecycleOwnerProvider;

  public ForegroundChecker_Factory(Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    this.processLifecycleOwnerProvider = processLifecycleOwnerProvider;
  }

  @Override
  public ForegroundChecker get() {
    return newInstance(processLifecycleOwnerProvider.get());
  }

  public static ForegroundChecker_Factory create(
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    return new ForegroundChecker_Factory(processLifecycleOwnerProvider);
  }

  public static ForegroundChecker newInstance(LifecycleOwner processLifecycleOwner) {
    return new ForegroundChecker(processLifecycleOwner);
  }
}

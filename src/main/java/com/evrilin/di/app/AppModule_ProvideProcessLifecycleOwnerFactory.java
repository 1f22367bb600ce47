/*
 * Supplies a LifecycleOwner from AppModule.INSTANCE.provideProcessLifecycleOwner with no inputs;
 * its type matches the LifecycleOwner input of the process-lifecycle scope factory in this
 * package.
 */
package com.evrilin.di.app;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideProcessLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  public AppModule_ProvideProcessLifecycleOwnerFactory() {
  }

  @Override
  public LifecycleOwner get() {
    return provideProcessLifecycleOwner();
  }

  public static AppModule_ProvideProcessLifecycleOwnerFactory create() {
    return new AppModule_ProvideProcessLifecycleOwnerFactory();
  }

  public static LifecycleOwner provideProcessLifecycleOwner() {
    // Throws a NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProcessLifecycleOwner());
  }
}

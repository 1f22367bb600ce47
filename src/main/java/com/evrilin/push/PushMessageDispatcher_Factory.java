/*
 * Builds PushMessageDispatcher for Dagger from five providers: an Android Context, UserPrefs, a
 * ForegroundChecker, a CoroutineScope and a CoroutineDispatcher. get() resolves all five on every
 * call and passes the values to newInstance. newInstance hands them to the dispatcher's
 * constructor in the same order, and create() wraps the providers in a new factory.
 */
package com.evrilin.push;

import android.content.Context;
import com.evrilin.appinitializers.ForegroundChecker;
import com.evrilin.data.prefs.UserPrefs;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushMessageDispatcher_Factory implements Factory<PushMessageDispatcher> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPrefs> prefsProvider;

  private final Provider<ForegroundChecker> fgCheckerProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // The parameter positions must match create(), which lists the same five providers in the same
  // order.
  public PushMessageDispatcher_Factory(Provider<Context> contextProvider, Provider<UserPrefs> prefsProvider, Provider<ForegroundChecker> fgCheckerProvider, Provider<CoroutineScope> appScopeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.fgCheckerProvider = fgCheckerProvider;
    this.appScopeProvider = appScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PushMessageDispatcher get() {
    // Java evaluates arguments left to right, so the context is resolved first. A provider that
    // throws stops the build before the later providers are asked.
    return newInstance(contextProvider.get(), prefsProvider.get(), fgCheckerProvider.get(), appScopeProvider.get(), dispatcherProvider.get());
  }

  public static PushMessageDispatcher_Factory create(Provider<Context> contextProvider, Provider<UserPrefs> prefsProvider, Provider<ForegroundChecker> fgCheckerProvider, Provider<CoroutineScope> appScopeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PushMessageDispatcher_Factory(contextProvider, prefsProvider, fgCheckerProvider, appScopeProvider, dispatcherProvider);
  }

  public static PushMessageDispatcher newInstance(Context context, UserPrefs prefs, ForegroundChecker fgChecker, CoroutineScope appScope, CoroutineDispatcher dispatcher) {
    return new PushMessageDispatcher(context, prefs, fgChecker, appScope, dispatcher);
  }
}

/*
 * Builds a BrazeIntegration from four providers: the Application, UserPrefs, LoadBrazeTokenUC and
 * a CoroutineScope. create stores the providers without reading them, and get reads each one at
 * call time and passes the values on through newInstance. Every get call therefore constructs a
 * new BrazeIntegration. newInstance can also be called directly with ready-made arguments.
 */
package com.evrilin.data.integration;

import android.app.Application;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.ui.signin.braze.LoadBrazeTokenUC;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BrazeIntegration_Factory implements Factory<BrazeIntegration> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<LoadBrazeTokenUC> loadBrazeTokenUCProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public BrazeIntegration_Factory(Provider<Application> applicationProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<LoadBrazeTokenUC> loadBrazeTokenUCProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.loadBrazeTokenUCProvider = loadBrazeTokenUCProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public BrazeIntegration get() {
    // Providers are read in constructor order; any one that throws stops construction.
    return newInstance(applicationProvider.get(), userPrefsProvider.get(), loadBrazeTokenUCProvider.get(), coroutineScopeProvider.get());
  }

  public static BrazeIntegration_Factory create(Provider<Application> applicationProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<LoadBrazeTokenUC> loadBrazeTokenUCProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    // Only stores the providers, so nothing is built until get is called.
    return new BrazeIntegration_Factory(applicationProvider, userPrefsProvider, loadBrazeTokenUCProvider, coroutineScopeProvider);
  }

  public static BrazeIntegration newInstance(Application application, UserPrefs userPrefs,
      LoadBrazeTokenUC loadBrazeTokenUC, CoroutineScope coroutineScope) {
    // The constructor is called with no extra checks, so null arguments reach it unchanged.
    return new BrazeIntegration(application, userPrefs, loadBrazeTokenUC, coroutineScope);
  }
}

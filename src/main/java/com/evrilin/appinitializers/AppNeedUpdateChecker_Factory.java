/*
 * Creates AppNeedUpdateChecker objects, each given a Context, an application-wide coroutine scope,
 * the NeedUpdateUC use case and a ForegroundChecker. get() resolves the four providers in
 * constructor order and forwards the values to newInstance, producing a new checker per call.
 * create() only records the providers. The ForegroundChecker it receives is a separate dependency;
 * ForegroundChecker_Factory is one source that builds one from the process LifecycleOwner.
 */
package com.evrilin.appinitializers;

import android.content.Context;

import com.evrilin.domain.usecase.NeedUpdateUC;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppNeedUpdateChecker_Factory implements Factory<AppNeedUpdateChecker> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<NeedUpdateUC> needUpdateUCProvider;

  private final Provider<ForegroundChecker> fgCheckerProvider;

  public AppNeedUpdateChecker_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<NeedUpdateUC> needUpdateUCProvider,
      Provider<ForegroundChecker> fgCheckerProvider) {
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
    this.needUpdateUCProvider = needUpdateUCProvider;
    this.fgCheckerProvider = fgCheckerProvider;
  }

  @Override
  public AppNeedUpdateChecker get() {
    // Values follow the constructor order: context, scope, use case, then foreground checker.
    return newInstance(contextProvider.get(), appScopeProvider.get(), needUpdateUCProvider.get(), fgCheckerProvider.get());
  }

  public static AppNeedUpdateChecker_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> appScopeProvider, Provider<NeedUpdateUC> needUpdateUCProvider,
      Provider<ForegroundChecker> fgCheckerProvider) {
    return new AppNeedUpdateChecker_Factory(contextProvider, appScopeProvider, needUpdateUCProvider, fgCheckerProvider);
  }

  public static AppNeedUpdateChecker newInstance(Context context, CoroutineScope appScope,
      NeedUpdateUC needUpdateUC, ForegroundChecker fgChecker) {
    return new AppNeedUpdateChecker(context, appScope, needUpdateUC, fgChecker);
  }
}

/*
 * Supplies the CoroutineDispatcher returned by
 * WebSocketModule.INSTANCE.provideWebSocketDispatcher. The module method takes no inputs, so the
 * factory holds no state at all.
 */
package com.evrilin.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebSocketModule_ProvideWebSocketDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideWebSocketDispatcher();
  }

  // With no fields, one factory can serve every caller, so create() always returns the single
  // instance kept in InstanceHolder.
  public static WebSocketModule_ProvideWebSocketDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideWebSocketDispatcher() {
    return Preconditions.checkNotNullFromProvides(WebSocketModule.INSTANCE.provideWebSocketDispatcher());
  }

  // JVM class initialisation runs once, on first access, so INSTANCE is created lazily and exactly
  // once without explicit locking.
  private static final class InstanceHolder {
    static final WebSocketModule_ProvideWebSocketDispatcherFactory INSTANCE = new WebSocketModule_ProvideWebSocketDispatcherFactory();
  }
}

/*
 * Supplies androidx NotificationManagerCompat by resolving a Context from its provider and passing
 * it to AppModule.INSTANCE.provideNotificationManagerCompat.
 */
package com.evrilin.di.app;

import android.content.Context;
import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  // The Context is fetched from this provider on every get() and not captured once, so the factory
  // keeps no Context of its own.
  private final Provider<Context> contextProvider;

  public AppModule_ProvideNotificationManagerCompatFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManagerCompat(contextProvider.get());
  }

  public static AppModule_ProvideNotificationManagerCompatFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideNotificationManagerCompatFactory(contextProvider);
  }

  public static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injected classes receive a non-null manager.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationManagerCompat(context));
  }
}

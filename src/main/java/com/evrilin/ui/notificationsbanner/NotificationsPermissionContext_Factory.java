/*
 * Factory for NotificationsPermissionContext, which needs no dependencies. create() and get() take
 * no arguments, and each get() calls the no-argument constructor, so it returns a new instance
 * every time.
 */
package com.evrilin.ui.notificationsbanner;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsPermissionContext_Factory implements Factory<NotificationsPermissionContext> {
  public NotificationsPermissionContext_Factory() {
  }

  @Override
  public NotificationsPermissionContext get() {
    return newInstance();
  }

  public static NotificationsPermissionContext_Factory create() {
    return new NotificationsPermissionContext_Factory();
  }

  public static NotificationsPermissionContext newInstance() {
    return new NotificationsPermissionContext();
  }
}

/*
 * Builds BulkActionsMenuViewModel, which takes no dependencies. get(), create() and newInstance()
 * all end in a plain constructor call, so each get() returns a new view model.
 */
package com.evrilin.ui.audience.bulk.presentation.menu;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BulkActionsMenuViewModel_Factory implements Factory<BulkActionsMenuViewModel> {
  public BulkActionsMenuViewModel_Factory() {
  }

  @Override
  public BulkActionsMenuViewModel get() {
    return newInstance();
  }

  public static BulkActionsMenuViewModel_Factory create() {
    return new BulkActionsMenuViewModel_Factory();
  }

  public static BulkActionsMenuViewModel newInstance() {
    return new BulkActionsMenuViewModel();
  }
}

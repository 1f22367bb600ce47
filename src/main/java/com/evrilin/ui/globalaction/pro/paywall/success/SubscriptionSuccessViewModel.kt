/*
 * Every exit from the success screen, whether the system back press, the action button or the
 * close button, dispatches the same GlobalNavigationAction.Back, so the view model keeps no state
 * and serves directly as the screen's callbacks.
 */
package com.evrilin.ui.globalaction.pro.paywall.success

import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import javax.inject.Inject

class SubscriptionSuccessViewModel @Inject constructor() : BaseViewModel(),
       BackPressedViewModelDelegate,
       SubscriptionSuccessCallbacks {
  override fun onBackPressed(): Boolean {
    dispatchNavigation(GlobalNavigationAction.Back)
    return false
  }

  override fun onActionClick() {
    dispatchNavigation(GlobalNavigationAction.Back)
  }

  override fun onCloseClick() {
    dispatchNavigation(GlobalNavigationAction.Back)
  }
}

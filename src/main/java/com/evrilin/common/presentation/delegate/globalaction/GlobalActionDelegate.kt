/*
 * Contract for handling app-wide UI actions raised from any screen.
 */
package com.evrilin.common.presentation.delegate.globalaction

import com.evrilin.ui.action.GlobalAction

interface GlobalActionDelegate {

    fun onGlobalActionPerform(action: GlobalAction)

}

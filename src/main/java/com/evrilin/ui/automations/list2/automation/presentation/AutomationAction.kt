/*
 * Sealed set of automation actions; its only member, DeleteAutomation, is a parcelable singleton
 * that can be written to a Bundle.
 */
package com.evrilin.ui.automations.list2.automation.presentation

import android.os.Parcelable
import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class AutomationAction : Action {

    @Parcelize
    data object DeleteAutomation : AutomationAction(), Parcelable
}

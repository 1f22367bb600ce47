/*
 * Closed two-choice action whose both choices are parcelable singleton objects.
 */
package com.evrilin.ui.action

import kotlinx.parcelize.Parcelize

sealed class DiscardChangesAction : Action {

    @Parcelize
    object Accept : DiscardChangesAction()

    @Parcelize
    object Decline : DiscardChangesAction()
}

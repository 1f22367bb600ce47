/*
 * Closed set of parcelable actions: stateless singletons for progress, keyboard and vibration,
 * plus data classes carrying one string payload or, for upgrades, a feature and a URL.
 */
package com.evrilin.ui.action

import com.evrilin.design.value.TextValue
import kotlinx.parcelize.Parcelize
import app.messaging.Feature2

sealed class GlobalAction : Action {

    @Parcelize
    object ShowModalProgress : GlobalAction()

    @Parcelize
    object HideModalProgress : GlobalAction()

    @Parcelize
    data class Call(val phone: String) : GlobalAction()

    @Parcelize
    data class Mail(val address: String) : GlobalAction()

    @Parcelize
    data class CopyToClipboard(val value: String) : GlobalAction()

    @Parcelize
    object HideIme : GlobalAction()

    @Parcelize
    object VibrateTick : GlobalAction()

    /**
     * Parcelize writes both fields, so Feature2 and TextValue must be types it can parcel.
     */
    @Parcelize
    data class UpgradeToPro(
        val type: Feature2,
        val billingUrl: TextValue,
    ) : GlobalAction()
}

/*
 * Adapts onContactSupportClick into a no-argument Function0 for use as a click handler.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtCallbacks

internal class ContactSupportClickReference(
    private val callbacks: SyvoTroCgtCallbacks
) : Function0<Unit> {
    override fun invoke() = callbacks.onContactSupportClick()
}

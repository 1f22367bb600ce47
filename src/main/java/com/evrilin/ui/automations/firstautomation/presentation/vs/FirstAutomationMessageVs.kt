/*
 * Models message rows as two ItemVs2 variants: incoming text, and outgoing text that also carries
 * a template payload and an enabled flag.
 */
package com.evrilin.ui.automations.firstautomation.presentation.vs

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.ui.automations.firstautomation.domain.FirstAutomationMessageTemplateBo

sealed class FirstAutomationMessageVs : ItemVs2 {

    /**
     * Without an explicit id, each instance takes its id from randomId().
     */
    data class Incoming(
        override val id: String = randomId(),
        val text: String,
    ) : FirstAutomationMessageVs()

    /**
     * Unlike Incoming, the id has no default here, so callers must supply one.
     */
    data class Outgoing(
        override val id: String,
        val text: String,
        val isEnabled: Boolean,
        val payload: FirstAutomationMessageTemplateBo,
    ) : FirstAutomationMessageVs()
}

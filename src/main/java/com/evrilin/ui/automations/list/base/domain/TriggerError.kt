/*
 * Defines the trigger error cases; one case carries a trigger type and video URL.
 */
package com.evrilin.ui.automations.list.base.domain

import com.evrilin.ui.automations.base.domain.TriggerType

sealed class TriggerError {

    data class InstagramDisabled(
            val triggerType: TriggerType,
            val videoUrl: String
    ) : TriggerError()
}

/*
 * Declares a private RequestFollowCallbacks whose handler drops every request-follow state change
 * passed to it.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.RequestFollowCallbacks

private class OtherActionsRequestFollowCallbacks : RequestFollowCallbacks {

    override fun onRequestFollowChange(state: SyvoTroConfigCgtBo.OtherAction<String>) {
    }
}

/*
 * Callback that receives the whole updated request-follow action with its string value.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo

interface RequestFollowCallbacks {
    fun onRequestFollowChange(newValue: SyvoTroConfigCgtBo.OtherAction<String>)
}

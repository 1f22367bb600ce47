/*
 * One handler that receives the whole edited follow-up action each time it changes.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo

interface FollowUpCallbacks {

    fun onFollowUpChange(newValue: SyvoTroConfigCgtBo.OtherAction<String>)
}

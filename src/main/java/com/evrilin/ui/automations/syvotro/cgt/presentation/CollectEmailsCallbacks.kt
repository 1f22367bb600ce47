/*
 * Passes a whole replacement collect-emails option, whose value is a String, from the screen.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo

interface CollectEmailsCallbacks {
    fun onCollectEmailsChange(newValue: SyvoTroConfigCgtBo.OtherAction<String>)
}

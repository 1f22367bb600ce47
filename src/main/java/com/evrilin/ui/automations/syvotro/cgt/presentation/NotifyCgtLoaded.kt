/*
 * Unwraps a Cgt config and passes its value straight to the success callback, synchronously.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroAutomationBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo

internal fun notifyCgtLoaded(
  cgt: SyvoTroAutomationBo.Config.Cgt,
  onSuccess: (SyvoTroConfigCgtBo) -> Unit,
) {
  onSuccess(cgt.value)
}

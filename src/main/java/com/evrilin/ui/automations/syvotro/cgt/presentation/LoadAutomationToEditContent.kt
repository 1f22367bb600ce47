/*
 * Turns an automation's config into Cgt content, and reports any other config type as an error
 * instead of throwing.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroAutomationBo

internal fun loadAutomationToEditContent(
  bo: SyvoTroAutomationBo,
  namespace: String,
): ContentBo<SyvoTroAutomationBo.Config.Cgt> {
  // Binding config once lets the smart cast type it as Cgt.
  return when (val config = bo.config) {
    is SyvoTroAutomationBo.Config.Cgt -> ContentBo.Data(config)
    else -> ContentBo.Error(IllegalStateException("Wrong config type for automation $namespace"))
  }
}

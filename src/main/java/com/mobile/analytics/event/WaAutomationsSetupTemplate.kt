/*
 * Models the setup-template click as an analytics event carrying an account parameter and an
 * automation-type parameter.
 */
package com.mobile.analytics.event

sealed class WaAutomationsSetupTemplate: Event() {
  class ClickedEvent(accountIdParam: AccountIdParam, waAutomationTypeParam: WaAutomationTypeParam):
      WaAutomationsSetupTemplate() {
    override val id: EventId = id(10725)
    /**
     * Built once at construction by passing both arguments to toMap.
     */
    override val params: Map<String, Any> = toMap(accountIdParam, waAutomationTypeParam)
  }
}

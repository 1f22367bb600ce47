/*
 * Limits the automation-type analytics parameter to two singleton values, each passing its string
 * to StringParam.
 */
package com.mobile.analytics.event

sealed class WaAutomationTypeParam(value: String): StringParam(value) {
  object Keywords: WaAutomationTypeParam("keywords") {
    /**
     * Both objects report the sealed parent's name, not their own, as className.
     */
    override val className: String = "WaAutomationTypeParam"
  }
  object Default_reply: WaAutomationTypeParam("default_reply") {
    override val className: String = "WaAutomationTypeParam"
  }
}

/*
 * Closed set of analytics string parameter values for a connect channel state; each singleton
 * passes its value string to StringParam, and all share the base className.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class ConnectChannelStateParam(value: String) : StringParam(value) {
  override val className: String = "ConnectChannelStateParam"

  object Settings : ConnectChannelStateParam("settings")

  object Registration_ig_hidden : ConnectChannelStateParam("registration_ig_hidden")

  object Registration_full : ConnectChannelStateParam("registration_full")
}

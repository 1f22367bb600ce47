/*
 * Closed set of string values for a channel status parameter. Each value is a singleton object
 * passing its lowercase text to StringParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class IgChannelStatusParam(
  `value`: String
) : StringParam(`value`) {
  /**
   * Fixed name reported for every value of this type.
   */
  override val className: String = "IgChannelStatusParam"

  internal object None : IgChannelStatusParam("none")

  internal object Active : IgChannelStatusParam("active")

  internal object Unknown : IgChannelStatusParam("unknown")

  internal object Timeout : IgChannelStatusParam("timeout")

  internal object No_opt_in : IgChannelStatusParam("no_opt_in")
}

/*
 * Lists SMS channel statuses as seven singleton string params under a sealed class, so a when over
 * SmsChannelStatusParam can be exhaustive. Each object passes a snake_case value to StringParam
 * and overrides className itself with the same string.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class SmsChannelStatusParam(value: String) : StringParam(value) {

  object Active : SmsChannelStatusParam("active") {

    override val className: String = "SmsChannelStatusParam"
  }

  /**
   * Object names keep the underscores of their values, so No_opt_in sends "no_opt_in".
   */
  object No_opt_in : SmsChannelStatusParam("no_opt_in") {

    override val className: String = "SmsChannelStatusParam"
  }

  object No_pro : SmsChannelStatusParam("no_pro") {

    override val className: String = "SmsChannelStatusParam"
  }

  object None : SmsChannelStatusParam("none") {

    override val className: String = "SmsChannelStatusParam"
  }

  object Paid_feature : SmsChannelStatusParam("paid_feature") {

    override val className: String = "SmsChannelStatusParam"
  }

  object Turned_off : SmsChannelStatusParam("turned_off") {

    override val className: String = "SmsChannelStatusParam"
  }

  object Unknown : SmsChannelStatusParam("unknown") {

    override val className: String = "SmsChannelStatusParam"
  }

}

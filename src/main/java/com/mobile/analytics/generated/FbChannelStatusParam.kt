package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * Each object fixes one lowercase value string. getClassName returns the parent's name, so every
 * status reports "FbChannelStatusParam" rather than its own object name.
 */
sealed class FbChannelStatusParam(value: String): StringParam(value) {
   object Active : FbChannelStatusParam("active") {
      override fun getClassName(): String = "FbChannelStatusParam"
   }
   object No_opt_in : FbChannelStatusParam("no_opt_in") {
      override fun getClassName(): String = "FbChannelStatusParam"
   }
   object None : FbChannelStatusParam("none") {
      override fun getClassName(): String = "FbChannelStatusParam"
   }
   object Timeout : FbChannelStatusParam("timeout") {
      override fun getClassName(): String = "FbChannelStatusParam"
   }
   object Unknown : FbChannelStatusParam("unknown") {
      override fun getClassName(): String = "FbChannelStatusParam"
   }
   object Unsubscribed : FbChannelStatusParam("unsubscribed") {
      override fun getClassName(): String = "FbChannelStatusParam"
   }
}

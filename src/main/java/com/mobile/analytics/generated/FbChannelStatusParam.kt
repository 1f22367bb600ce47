/*
 * Holds the six allowed channel status values as singleton objects of a sealed class, and each
 * passes its lowercase text to the StringParam constructor, so an FbChannelStatusParam can only
 * carry one of these fixed strings.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class FbChannelStatusParam(value: String): StringParam(value) {
   object Active : FbChannelStatusParam("active") {
      /**
       * Each object returns the parent's name, not its own, so every status value reports the same
       * className.
       */
      override val className: String get() = "FbChannelStatusParam"
   }
   object No_opt_in : FbChannelStatusParam("no_opt_in") {
      override val className: String get() = "FbChannelStatusParam"
   }
   object None : FbChannelStatusParam("none") {
      override val className: String get() = "FbChannelStatusParam"
   }
   object Timeout : FbChannelStatusParam("timeout") {
      override val className: String get() = "FbChannelStatusParam"
   }
   object Unknown : FbChannelStatusParam("unknown") {
      override val className: String get() = "FbChannelStatusParam"
   }
   object Unsubscribed : FbChannelStatusParam("unsubscribed") {
      override val className: String get() = "FbChannelStatusParam"
   }
}

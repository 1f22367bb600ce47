/*
 * Holds the four allowed guest channel status values as singleton objects, and each passes its
 * lowercase text to the StringParam constructor.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class GuestChannelStatusParam(value: String): StringParam(value) {
   object Active : GuestChannelStatusParam("active") {
      /**
       * Every object returns the parent's name rather than its own, so all four share one
       * className.
       */
      override val className: String get() = "GuestChannelStatusParam"
   }
   object Fb_guest_chat_closed : GuestChannelStatusParam("fb_guest_chat_closed") {
      override val className: String get() = "GuestChannelStatusParam"
   }
   object None : GuestChannelStatusParam("none") {
      override val className: String get() = "GuestChannelStatusParam"
   }
   object Unknown : GuestChannelStatusParam("unknown") {
      override val className: String get() = "GuestChannelStatusParam"
   }
}

/*
 * Fixed string values for the stories feature anchor param, "none" or "send_flow", sharing one
 * className.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class StoriesFeatureAnchorParam private constructor(value: String) : StringParam(value) {
  override val className: String = "StoriesFeatureAnchorParam"

  object None : StoriesFeatureAnchorParam("none")

  object Send_flow : StoriesFeatureAnchorParam("send_flow")
}

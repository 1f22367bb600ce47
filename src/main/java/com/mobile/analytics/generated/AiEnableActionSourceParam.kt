/*
 * Two singleton StringParam values; the constructor overrides value itself, and being private it
 * allows no other values.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

abstract class AiEnableActionSourceParam private constructor(override val value: String) :
    StringParam(value) {
  override val className: String = "AiEnableActionSourceParam"

  object EmptyState : AiEnableActionSourceParam("empty_state")

  object Banner : AiEnableActionSourceParam("banner")
}

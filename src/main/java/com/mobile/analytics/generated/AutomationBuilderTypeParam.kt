/*
 * Gives a closed set of string parameters: Regular sends "regular", Easy_builder sends
 * "easy_builder", and both report the same className.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class AutomationBuilderTypeParam(value: String) : StringParam(value) {
  object Regular : AutomationBuilderTypeParam(value = "regular") {
    override val className = "AutomationBuilderTypeParam"
  }

  object Easy_builder : AutomationBuilderTypeParam(value = "easy_builder") {
    override val className = "AutomationBuilderTypeParam"
  }
}

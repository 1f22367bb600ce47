/*
 * Closed set of recents type values; each object fixes its string and overrides className with the
 * shared name.
 */
package com.mobile.analytics.event

// Param
sealed class RecentsTypeParam(value: String) : StringParam(value) {
  object Flow : RecentsTypeParam("flow") {
    override val className = "RecentsTypeParam"
  }

  object Canned_response : RecentsTypeParam("canned_response") {
    override val className = "RecentsTypeParam"
  }
}

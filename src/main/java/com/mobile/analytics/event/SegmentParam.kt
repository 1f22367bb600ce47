/*
 * Closed set of segment values (post, comment and dm); each is an object that fixes its string and
 * overrides className to SegmentParam.
 */
package com.mobile.analytics.event

// Param
sealed class SegmentParam(value: String) : StringParam(value) {
  object Post : SegmentParam("post") {
    override val className = "SegmentParam"
  }

  object Comment : SegmentParam("comment") {
    override val className = "SegmentParam"
  }

  object Dm : SegmentParam("dm") {
    override val className = "SegmentParam"
  }
}

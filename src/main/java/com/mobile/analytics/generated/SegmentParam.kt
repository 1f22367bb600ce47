/*
 * Closed set of segment values, each a singleton wrapping its string in StringParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

// Primitive param
sealed class SegmentParam(value: String) : StringParam(value) {
    // Parameter
    object Comment : SegmentParam("comment") {
        override val className = "SegmentParam"
    }

    // Parameter
    object Dm : SegmentParam("dm") {
        override val className = "SegmentParam"
    }

    // Parameter
    object Post : SegmentParam("post") {
        /**
         * Post here is a different type from PostPreselectionParam.Post, even though both wrap
         * "post".
         */
        override val className = "SegmentParam"
    }
}

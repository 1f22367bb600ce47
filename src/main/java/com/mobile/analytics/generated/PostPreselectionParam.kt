/*
 * Closed set of post-preselection values, each a singleton wrapping its string in StringParam and
 * reporting the parent's name as className.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

// Primitive param
sealed class PostPreselectionParam(value: String) : StringParam(value) {
    // Parameter
    object All_posts : PostPreselectionParam("all_posts") {
        override val className = "PostPreselectionParam"
    }

    // Parameter
    object None : PostPreselectionParam("none") {
        /**
         * The string "none" is an ordinary parameter value like the others, not a missing value.
         */
        override val className = "PostPreselectionParam"
    }

    // Parameter
    object Post : PostPreselectionParam("post") {
        override val className = "PostPreselectionParam"
    }
}

/*
 * Three fixed string values for post preselection. Each object passes its lowercase value to
 * StringParam and overrides className with the same string.
 */
package com.mobile.analytics.event

sealed class PostPreselectionParam(value: String) : StringParam(value) {
    object None : PostPreselectionParam("none") {
        override val className = "PostPreselectionParam"
    }

    object Post : PostPreselectionParam("post") {
        override val className = "PostPreselectionParam"
    }

    object All_posts : PostPreselectionParam("all_posts") {
        override val className = "PostPreselectionParam"
    }
}

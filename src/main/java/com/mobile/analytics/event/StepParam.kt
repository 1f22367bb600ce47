/*
 * Closed set of step params with four fixed string values: posts, keywords, dm_message and
 * other_actions. Each singleton object overrides className with the same parent name, "StepParam".
 */
package com.mobile.analytics.event

sealed class StepParam(value: String) : StringParam(value) {

    object Posts : StepParam("posts") {
        override val className: String = "StepParam"
    }

    object Keywords : StepParam("keywords") {
        override val className: String = "StepParam"
    }

    object Dm_message : StepParam("dm_message") {
        override val className: String = "StepParam"
    }

    object Other_actions : StepParam("other_actions") {
        override val className: String = "StepParam"
    }
}

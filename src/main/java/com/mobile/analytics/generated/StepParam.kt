/*
 * Closed set of step values, each a singleton wrapping its string in StringParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

// Primitive param
sealed class StepParam(value: String) : StringParam(value) {
    // Parameter
    object Dm_message : StepParam("dm_message") {
        /**
         * Every step reports the same className, StepParam, whatever its own object name.
         */
        override val className = "StepParam"
    }

    // Parameter
    object Other_actions : StepParam("other_actions") {
        override val className = "StepParam"
    }

    // Parameter
    object Posts : StepParam("posts") {
        override val className = "StepParam"
    }
}

/*
 * Lists the five allowed selected segment values as singleton StringParam objects. Each passes its
 * lowercase, underscore-separated string to StringParam and overrides className with the same
 * string, SelectedSegmentParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * Because this class is sealed and its members are objects, a when over SelectedSegmentParam can
 * cover every value without an else branch.
 */
sealed class SelectedSegmentParam(value: String): StringParam(value) {
    object All_posts : SelectedSegmentParam("all_posts") {
        override val className: String = "SelectedSegmentParam"
    }
    object Any_words : SelectedSegmentParam("any_words") {
        override val className: String = "SelectedSegmentParam"
    }
    object Next_post : SelectedSegmentParam("next_post") {
        override val className: String = "SelectedSegmentParam"
    }
    object Specific_post : SelectedSegmentParam("specific_post") {
        override val className: String = "SelectedSegmentParam"
    }
    object Specific_word : SelectedSegmentParam("specific_word") {
        override val className: String = "SelectedSegmentParam"
    }
}

/*
 * Closed set of segment values: each one is a singleton object, and the sealed parent allows no
 * others.
 */
package com.mobile.analytics.event

sealed class SelectedSegmentParam(value: String) : StringParam(value) {
    override val className = "SelectedSegmentParam"
    object Specific_post : SelectedSegmentParam("specific_post")
    object All_posts : SelectedSegmentParam("all_posts")
    object Specific_word : SelectedSegmentParam("specific_word")
    object Any_words : SelectedSegmentParam("any_words")
}

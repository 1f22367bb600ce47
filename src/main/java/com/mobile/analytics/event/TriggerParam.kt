/*
 * Lists six fixed trigger values as singleton StringParam subclasses, each passing its lowercase
 * string up to StringParam.
 */
package com.mobile.analytics.event

sealed class TriggerParam(
    value: String
) : StringParam(value) {
    /**
     * Each object sets className to the parent name, so a new case has to repeat that override to
     * report the same label as the others.
     */
    object Keywords : TriggerParam("keywords") {
        override val className = "TriggerParam"
    }
    object Default_reply : TriggerParam("default_reply") {
        override val className = "TriggerParam"
    }
    object Conversation_starters : TriggerParam("conversation_starters") {
        override val className = "TriggerParam"
    }
    object Story_reply : TriggerParam("story_reply") {
        override val className = "TriggerParam"
    }
    object Feed_comment : TriggerParam("feed_comment") {
        override val className = "TriggerParam"
    }
    object None : TriggerParam("none") {
        override val className = "TriggerParam"
    }
}

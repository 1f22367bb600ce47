/*
 * Lists the trigger kinds as TriggerParam singletons. Each passes its snake_case text, such as
 * "default_reply", to StringParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class TriggerParam(value: String) : StringParam(value) {
    override val className: String = "TriggerParam"

    object Keywords : TriggerParam("keywords")

    object None : TriggerParam("none")

    object Conversation_starters : TriggerParam("conversation_starters")

    object Default_reply : TriggerParam("default_reply")
}

/*
 * Defines the six allowed values of the automation type param as singleton objects on top of
 * StringParam. Each object's value is its name in lower case, so the name shows the string that is
 * sent.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The value is passed straight to StringParam rather than overridden here.
 */
sealed class AutomationTypeParam(value: String) : StringParam(value) {

    /**
     * Every object repeats the same className override, so a new object must repeat it as well.
     */
    object Comment_post : AutomationTypeParam("comment_post") {
        override val className: String = "AutomationTypeParam"
    }

    object Default_reply : AutomationTypeParam("default_reply") {
        override val className: String = "AutomationTypeParam"
    }

    object Direct_messages : AutomationTypeParam("direct_messages") {
        override val className: String = "AutomationTypeParam"
    }

    object Follow_to_dm : AutomationTypeParam("follow_to_dm") {
        override val className: String = "AutomationTypeParam"
    }

    object Keywords : AutomationTypeParam("keywords") {
        override val className: String = "AutomationTypeParam"
    }

    object Story_replies : AutomationTypeParam("story_replies") {
        override val className: String = "AutomationTypeParam"
    }
}

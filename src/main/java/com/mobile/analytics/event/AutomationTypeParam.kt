/*
 * Lists five automation kinds as singleton string params: keywords, default reply, direct
 * messages, comment on post and story replies. Each object overrides className with the parent's
 * name. Object names keep the underscores of their string values, e.g. Default_reply holds
 * "default_reply".
 */
package com.mobile.analytics.event

public sealed class AutomationTypeParam(value: String) : StringParam(value) {
    public object Keywords : AutomationTypeParam("keywords") {
        override val className: String = "AutomationTypeParam"
    }

    public object Default_reply : AutomationTypeParam("default_reply") {
        override val className: String = "AutomationTypeParam"
    }

    public object Direct_messages : AutomationTypeParam("direct_messages") {
        override val className: String = "AutomationTypeParam"
    }

    public object Comment_post : AutomationTypeParam("comment_post") {
        override val className: String = "AutomationTypeParam"
    }

    public object Story_replies : AutomationTypeParam("story_replies") {
        override val className: String = "AutomationTypeParam"
    }
}

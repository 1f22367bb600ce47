/*
 * A single call-to-action value, request_new_link, reported under the className "CtaParam", which
 * it shares with NoAccountCtaParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class LinkInvalidCtaParam(override val value: String) : StringParam(value) {
    public override val className: String = "CtaParam"

    public object Request_new_link : LinkInvalidCtaParam("request_new_link")
}

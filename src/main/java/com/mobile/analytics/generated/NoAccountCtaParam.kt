/*
 * Two call-to-action values, sign_up and use_another_email, reported under the className
 * "CtaParam", which is also used by LinkInvalidCtaParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class NoAccountCtaParam(override val value: String) : StringParam(value) {
    public override val className: String = "CtaParam"

    public object Sign_up : NoAccountCtaParam("sign_up")

    public object Use_another_email : NoAccountCtaParam("use_another_email")
}

/*
 * Two singleton values, signin and signup, written without the underscore used by the segment
 * params' sign_in.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class FlowTypeParam(override val value: String) : StringParam(value) {
    public override val className: String = "FlowTypeParam"

    public object Signin : FlowTypeParam("signin")

    public object Signup : FlowTypeParam("signup")
}

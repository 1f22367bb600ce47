/*
 * Closed set of two singleton values, sign_in and create_account, whose reported className is
 * "SegmentParam" rather than the type name.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class AuthSegmentParam(override val value: String) : StringParam(value) {
    public override val className: String = "SegmentParam"

    public object Sign_in : AuthSegmentParam("sign_in")

    public object Create_account : AuthSegmentParam("create_account")
}

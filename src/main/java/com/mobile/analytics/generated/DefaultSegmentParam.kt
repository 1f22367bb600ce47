/*
 * Offers the same two values as AuthSegmentParam, sign_in and create_account, but as a separate
 * type whose className is its own name.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class DefaultSegmentParam(override val value: String) : StringParam(value) {
    public override val className: String = "DefaultSegmentParam"

    public object Sign_in : DefaultSegmentParam("sign_in")

    public object Create_account : DefaultSegmentParam("create_account")
}

/*
 * The outcome of an OAuth callback is signup success, signin success or error, each a singleton
 * string value reported under the className "StatusParam".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class OAuthCallbackStatusParam(override val value: String) : StringParam(value) {
    public override val className: String = "StatusParam"

    public object Signup_success : OAuthCallbackStatusParam("signup_success")

    public object Signin_success : OAuthCallbackStatusParam("signin_success")

    public object Error : OAuthCallbackStatusParam("error")
}

/*
 * Closed set of five error kinds, each a singleton with a snake_case string; the className string
 * "ErrorTypeParam" is also reported by MagicLinkErrorTypeParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class ErrorTypeParam(override val value: String) : StringParam(value) {
    public override val className: String = "ErrorTypeParam"

    public object Network_error : ErrorTypeParam("network_error")

    public object Server_error : ErrorTypeParam("server_error")

    public object Unknown : ErrorTypeParam("unknown")

    public object User_cancelled : ErrorTypeParam("user_cancelled")

    public object Wrong_provider : ErrorTypeParam("wrong_provider")
}

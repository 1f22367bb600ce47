/*
 * Carries the same three provider strings as AttemptedProviderParam, google, facebook and apple,
 * but as a separate type with its own className.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class MatchedProviderParam(override val value: String) : StringParam(value) {
    public override val className: String = "MatchedProviderParam"

    public object Google : MatchedProviderParam("google")

    public object Facebook : MatchedProviderParam("facebook")

    public object Apple : MatchedProviderParam("apple")
}

/*
 * Closed set of sign-in providers that were attempted: Google, Facebook or Apple, each a singleton
 * object passing its lowercase string to StringParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class AttemptedProviderParam(override val value: String) : StringParam(value) {
    public override val className: String = "AttemptedProviderParam"

    public object Google : AttemptedProviderParam("google")

    public object Facebook : AttemptedProviderParam("facebook")

    public object Apple : AttemptedProviderParam("apple")
}

/*
 * Fixes the provider parameter to four lowercase string values, one singleton object each; the
 * private constructor stops ad hoc values.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class ProviderParam private constructor(
    override val value: String,
) : StringParam(value) {
    override val className = "ProviderParam"

    object Apple : ProviderParam("apple")

    object Email : ProviderParam("email")

    object Facebook : ProviderParam("facebook")

    object Google : ProviderParam("google")
}

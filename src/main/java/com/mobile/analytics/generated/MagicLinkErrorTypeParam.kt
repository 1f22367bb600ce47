/*
 * Two magic-link failure kinds, not_found and expired, reported under className "ErrorTypeParam",
 * the same string that ErrorTypeParam uses.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class MagicLinkErrorTypeParam(override val value: String) : StringParam(value) {
    public override val className: String = "ErrorTypeParam"

    public object Not_found : MagicLinkErrorTypeParam("not_found")

    public object Expired : MagicLinkErrorTypeParam("expired")
}

/*
 * Organic is the only value this param can carry, held as one singleton object.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

public sealed class EntrySourceParam(override val value: String) : StringParam(value) {
    public override val className: String = "EntrySourceParam"

    public object Organic : EntrySourceParam("organic")
}

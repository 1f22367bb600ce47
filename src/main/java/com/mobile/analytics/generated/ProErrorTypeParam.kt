/*
 * Sealed string parameter with one singleton value, the general error type.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class ProErrorTypeParam (value: String) : StringParam(value) {

    object General : ProErrorTypeParam("general") { override val className = "ProErrorTypeParam" }

}

/*
 * Closed set of two share values, each a singleton string param object.
 */
package com.mobile.analytics.event

sealed class ShareToggleParam(value: String) : StringParam(value) {
    override val className = "ShareToggleParam"
    object Shared : ShareToggleParam("shared")
    object Private : ShareToggleParam("private")
}

/*
 * Types a String value as a StringParam through a data class.
 */
package com.mobile.analytics.event

data class ContentTypeParam(override val value: String) : StringParam(value)

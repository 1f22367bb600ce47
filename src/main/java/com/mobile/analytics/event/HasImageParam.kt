/*
 * Wraps one Long for LongParam; data-class equality compares that value.
 */
package com.mobile.analytics.event

data class HasImageParam(override val value: Long): LongParam(value) {

}

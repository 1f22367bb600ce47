/*
 * Wraps one Long for LongParam; data-class equality compares that value.
 */
package com.mobile.analytics.event

data class HasWhatsappAppParam(override val value: Long): LongParam(value) {

}

/*
 * Wraps one Long for LongParam; data-class equality compares that value.
 */
package com.mobile.analytics.event

data class GuestChatOnlyParam(override val value: Long): LongParam(value) {

}

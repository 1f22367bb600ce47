/*
 * Wraps a Long count as a LongParam; data class equality follows value.
 */
package com.mobile.analytics.event

data class SymbolsCountParam(override val value: Long): LongParam(value)

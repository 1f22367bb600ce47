/*
 * Base for event parameters whose value is a list of Longs.
 */
package com.mobile.analytics.event

abstract class LongListParam(override val value: List<Long>) : ListParam<Long>(value)

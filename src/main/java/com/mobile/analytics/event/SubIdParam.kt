/*
 * Long-valued id param that every SubInfo event requires.
 */
package com.mobile.analytics.event

data class SubIdParam(override val value: Long) : LongParam(value)

/*
 * Wraps a follower count as a Long-valued event parameter through LongParam.
 */
package com.mobile.analytics.event

data class FollowersCountParam(override val value: Long) : LongParam(value)

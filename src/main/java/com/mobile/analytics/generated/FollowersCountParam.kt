package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

/**
 * The number of followers.
 */
public data class FollowersCountParam(override val `value`: Long): LongParam(value)

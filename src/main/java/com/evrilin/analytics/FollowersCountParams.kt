package com.evrilin.analytics

import com.mobile.analytics.event.FollowersCountParam

/** A page's follower count as the analytics parameter the connect-page events send. */
internal fun Long.toFollowersCountParam() = FollowersCountParam(this)

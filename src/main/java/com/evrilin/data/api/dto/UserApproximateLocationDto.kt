package com.evrilin.data.api.dto

/** The user's approximate location (GET user location) under the name the livechat3 location screens use. */
typealias UserApproximateLocationDto = ApproximateLocationDto

/*
 * JSON shape with an optional widget holding a nullable flow_ns.
 */
package com.evrilin.ui.automations.base.data

import com.squareup.moshi.Json

data class FeedCommentWidgetDto(
	@Json(name = "widget")
	val widget: Widget? = null
) {
	data class Widget(
		@Json(name = "flow_ns")
		val flowNs: String?
	)
}

/*
 * Limits a status id to closed or open, and both share the className LiveChatStatusIdParam
 * declared on the sealed parent.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class StatusIdParam(override val value: String) : StringParam(value) {

  object Closed : StatusIdParam("closed")

  object Open : StatusIdParam("open")

  override val className: String = "LiveChatStatusIdParam"
}

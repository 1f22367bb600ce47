/*
 * Limits a status filter to three string params, all, closed and open. className is declared once
 * on the parent, so all three report LiveChatStatusIdFilterParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class StatusIdFilterParam(override val value: String) : StringParam(value) {

  object All : StatusIdFilterParam("all")

  object Closed : StatusIdFilterParam("closed")

  object Open : StatusIdFilterParam("open")

  override val className: String = "LiveChatStatusIdFilterParam"
}

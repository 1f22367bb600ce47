package com.evrilin.data.api.adapter

import com.squareup.moshi.JsonAdapter

/**
 * The name ApiModule registers the first-automation message template reader under; it hands on to
 * FirstAutomationMessageTemplateJsonFactory ("type": "text" | "lead_magnet").
 */
object FirstAutomationMessageAdapterFactory : JsonAdapter.Factory by FirstAutomationMessageTemplateJsonFactory.INSTANCE

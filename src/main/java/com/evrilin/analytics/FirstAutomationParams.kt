/*
 * Turns what the first automation events report into their analytics parameter types. Int counts
 * and indexes are widened to Long, single flags pass through as Boolean, and per-message Boolean
 * lists become lists of 1/0 longs.
 */
package com.evrilin.analytics

import com.evrilin.kotlin.ex.toLong
import com.mobile.analytics.event.BusinessTypeIdParam
import com.mobile.analytics.event.EditedMessagesCountParam
import com.mobile.analytics.event.EditedMessagesParam
import com.mobile.analytics.event.EditingMessageIndexParam
import com.mobile.analytics.event.EnabledMessagesCountParam
import com.mobile.analytics.event.EnabledMessagesParam
import com.mobile.analytics.event.IsEditingAutomationParam
import com.mobile.analytics.event.IsMessageEditedParam
import com.mobile.analytics.event.IsMessageEnabledParam

// The params of the first automation events (ui/automations/firstautomation/Analytics.kt).

internal fun String.toBusinessTypeIdParam() = BusinessTypeIdParam(this)

internal fun Boolean.toIsEditingAutomationParam() = IsEditingAutomationParam(this)

/**
 * This is the built-in Int widening, not the imported Boolean.toLong: index 2 becomes
 * EditingMessageIndexParam(2L).
 */
internal fun Int.toEditingMessageIndexParam() = EditingMessageIndexParam(toLong())

/** One entry a message: 1 for enabled, 0 for disabled. */
internal fun List<Boolean>.toEnabledMessagesParam() = EnabledMessagesParam(map { it.toLong() })

/** One entry a message: 1 for edited, 0 for unchanged. */
internal fun List<Boolean>.toEditedMessagesParam() = EditedMessagesParam(map { it.toLong() })

/**
 * For example, 3 enabled messages gives EnabledMessagesCountParam(3L).
 */
internal fun Int.toEnabledMessagesCountParam() = EnabledMessagesCountParam(toLong())

internal fun Int.toEditedMessagesCountParam() = EditedMessagesCountParam(toLong())

/**
 * Unlike the list parameters, these pass the Boolean itself rather than 1 or 0.
 */
internal fun Boolean.toIsMessageEnabledParam() = IsMessageEnabledParam(this)

internal fun Boolean.toIsMessageEditedParam() = IsMessageEditedParam(this)

/*
 * Fixes the failure text parameter to two string values; each object's name matches its raw value,
 * underscores included.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class ReconnectIgFailTextParam private constructor(
    override val value: String,
) : StringParam(value) {
    override val className = "ReconnectIgFailTextParam"

    object Fail_notification_text_generic : ReconnectIgFailTextParam("fail_notification_text_generic")

    object Fail_notification_text_wrong_acc : ReconnectIgFailTextParam("fail_notification_text_wrong_acc")
}

package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

/**
 * Whether the user marked the AI answer as good.
 */
data class IsAiFeedbackGoodAnswerParam(override val value: Boolean) : BooleanParam(value)

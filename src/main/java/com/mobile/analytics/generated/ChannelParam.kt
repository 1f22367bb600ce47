/*
 * Carries a String, sent unchanged; removing "Param" and snake-casing gives "channel".
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

data class ChannelParam(override val value: String) : StringParam(value)

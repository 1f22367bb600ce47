/*
 * Boolean flag passed to BooleanParam; equals and copy come from the data class.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

public data class IsMessageEditedParam(override val value: Boolean) : BooleanParam(value)

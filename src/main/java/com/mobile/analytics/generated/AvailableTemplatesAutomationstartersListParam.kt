/*
 * Wraps a string list as a StringListParam, forwarding value to the superclass.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringListParam

data class AvailableTemplatesAutomationstartersListParam(override val value: List<String>) : StringListParam(
    value)

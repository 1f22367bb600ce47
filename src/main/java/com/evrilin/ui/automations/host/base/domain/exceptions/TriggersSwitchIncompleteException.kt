/*
 * Wraps a failure cause and carries an untyped triggers list.
 */
package com.evrilin.ui.automations.host.base.domain.exceptions

class TriggersSwitchIncompleteException(
    override val cause: Throwable,
    val triggers: ArrayList<*>,
) : RuntimeException(cause)

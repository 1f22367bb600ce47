/*
 * Enumerates the three kinds of change applied to a flow block.
 */
package com.evrilin.ui.automations.host.base.domain

enum class FlowBlockOperation {
    Create, Update, Delete
}

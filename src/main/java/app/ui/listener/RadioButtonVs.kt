/*
 * Immutable radio button view state holding a payload plus enabled and checked flags.
 */
package app.ui.listener

import app.ui.result.PayloadItem

data class RadioButtonVs(
        override val payload: Any?,
        val isEnabled: Boolean,
        val isChecked: Boolean
) : PayloadItem

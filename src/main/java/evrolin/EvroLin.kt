/*
 * List item with an optional payload; enabled by default, checked state required.
 */
package evrolin

import app.ui.result.PayloadItem

data class EvroLin(
    override val payload: Any? = null,
    val isEnabled: Boolean = true,
    val isChecked: Boolean,
) : PayloadItem

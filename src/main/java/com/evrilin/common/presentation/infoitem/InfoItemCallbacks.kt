/*
 * Holds optional tap handlers for info rows, each receiving the row's payload.
 */
package com.evrilin.common.presentation.infoitem

class InfoItemCallbacks(
    val onItemClick: ((Any?) -> Unit)? = null,
    val onIconClick: ((Any?) -> Unit)? = null
)

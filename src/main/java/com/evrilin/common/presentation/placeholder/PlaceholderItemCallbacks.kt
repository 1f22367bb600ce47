/*
 * Optional click handlers for a placeholder's two buttons, each given the clicked item.
 */
package com.evrilin.common.presentation.placeholder

class PlaceholderItemCallbacks(
    val onPrimaryButtonClicked: ((PlaceholderItemVs) -> Unit)? = null,
    val onSecondaryButtonClicked: ((PlaceholderItemVs) -> Unit)? = null
)

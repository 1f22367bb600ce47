/*
 * Pairs a floating action button's drawable resource with its click handler.
 */
package com.evrilin.ui.profile.base.presentation

import androidx.annotation.DrawableRes

internal data class FabInfo(@DrawableRes val icon: Int, val click: () -> Unit)

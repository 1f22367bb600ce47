/*
 * Holds the optional text and drawable resource id that MessageMeta displays.
 */
package com.evrilin.ui.livechat2.presentation.items.common

import androidx.annotation.DrawableRes

data class MessageMetaVs(val text: String? = null, @DrawableRes val statusIcon: Int? = null)

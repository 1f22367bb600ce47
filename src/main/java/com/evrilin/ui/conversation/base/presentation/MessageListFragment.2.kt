package com.evrilin.ui.conversation.base.presentation

import android.content.Context
import androidx.annotation.ColorRes
import com.evrilin.R
import com.evrilin.android.ex.str
import com.evrilin.domain.entity.ChannelId

/**
 * Exactly 0.0 shows the "free" string, or null when context is null. Any other value uses
 * Double.toString, so 1.0 gives "1.0".
 */
private fun Double.priceToString(context: Context?) = when {
  this == 0.0 -> context?.str(R.string.conversation_channel_sms_free)
  else        -> this.toString()
}

/**
 * Only Sms gets green. Every other channel uses blue.
 */
@ColorRes
private fun ChannelId.toSendFlowBgTintRes() = when (this) {
  ChannelId.Sms -> com.evrilin.design.R.color.branded_green_100
  else -> com.evrilin.design.R.color.branded_blue_100
}

@ColorRes
private fun ChannelId.toSendFlowLeftIconTint() = when (this) {
  ChannelId.Sms -> R.color.primary_text
  else -> R.color.primary_icon
}

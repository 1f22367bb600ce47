package com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.messagefield

import android.content.Context
import com.evrilin.design.value.TextValue

/** True when the text this value resolves to in [context] is empty or only whitespace. */
internal fun TextValue.isBlank(context: Context): Boolean = getText(context).isBlank()

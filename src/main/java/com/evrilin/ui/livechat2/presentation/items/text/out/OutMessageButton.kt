package com.evrilin.ui.livechat2.presentation.items.text.out

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A keyboard button under an outgoing message; the button is built once in ui.livechat's items. */
@Composable
internal fun OutMessageButton(modifier: Modifier = Modifier, title: String) =
    com.evrilin.ui.livechat.conversation.base.presentation.items.text.out.OutMessageButton(modifier = modifier, text = title)

/** The template form: a keyboard button with its optional icon. */
@Composable
internal fun OutMessageButton(modifier: Modifier = Modifier, text: String, icon: Int?) =
    com.evrilin.ui.livechat.conversation.base.presentation.items.text.out.OutMessageButton(modifier = modifier, text = text, iconRes = icon)

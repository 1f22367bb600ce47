/*
 * Defines the key under which the channel-replace confirmation screen returns its result.
 */
@file:JvmName("ConfirmChannelReplaceViewModelKt")

package com.evrilin.ui.livechat.conversation.base.presentation.shortcut

const val RESULT_REPLACE_CHANNEL = "replace_channel"

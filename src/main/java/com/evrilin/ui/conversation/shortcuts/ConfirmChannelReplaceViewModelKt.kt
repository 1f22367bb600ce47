/*
 * Result key used when navigating back with ConfirmChannelReplaceResult.
 */
@file:JvmName("ConfirmChannelReplaceViewModelKt")

package com.evrilin.ui.conversation.shortcuts

const val RESULT_REPLACE_CHANNEL = "replace_channel"

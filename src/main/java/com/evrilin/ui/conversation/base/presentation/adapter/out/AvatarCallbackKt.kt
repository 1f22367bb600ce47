/*
 * Function type that outgoing holders take as their onAvatarClicked handler, receiving a
 * MessageState.
 */
package com.evrilin.ui.conversation.base.presentation.adapter.out

typealias AvatarCallback = (messageState: MessageState) -> Unit

package app.ui.loading

/** A chat message's meta line (time text and delivery status icon) under the name the decompiled items use. */
typealias MessageMeta = com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs

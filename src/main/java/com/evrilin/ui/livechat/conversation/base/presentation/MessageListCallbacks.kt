/*
 * Gathers the callback interfaces for each kind of incoming and outgoing message row, along with
 * the info-banner, paging and file-observer callbacks, into one interface type. A single object
 * can then be handed to a message list and answer events from every item kind. It declares no
 * members of its own, so what an implementer must provide is exactly the union of its parents'
 * abstract members. Supporting a new row kind's events here means adding that row's callback
 * interface to the supertype list.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.common.presentation.paging2.PagingActionCallbacks
import com.evrilin.common.presentation.paging2.PagingCallbacks
import com.evrilin.design.compose.component.infobanner.InfoBannerCallbacks
import com.evrilin.ui.livechat.conversation.audio.presentation.items.`in`.InAudioMessageCallbacks
import com.evrilin.ui.livechat.conversation.audio.presentation.items.out.OutAudioMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.cards.base.OutCardMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.FileObserverCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.`in`.InFileMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.file.out.OutFileMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.`in`.InImageMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.image.out.OutImageMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.location.`in`.InLocationMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.location.out.OutLocationMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.notes.NoteItemCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.`in`.InDalleDorCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.out.OutDalleDorCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.system.SystemMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.template.OutTemplateItemCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.`in`.InTextMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.text.out.OutTextMessageCallbacks
import com.evrilin.ui.livechat.conversation.base.presentation.items.video.`in`.InVideoMessageCallbacks

/**
 * An implementing class must implement every abstract member of all these parents at once. If two
 * parents declare a member with the same signature, Kotlin treats it as one member needing one
 * override. If more than one parent gives that member a default body, the implementer must
 * override it explicitly.
 */
interface MessageListCallbacks
    : InTextMessageCallbacks,
    OutTextMessageCallbacks,
    InImageMessageCallbacks,
    OutImageMessageCallbacks,
    InFileMessageCallbacks,
    OutFileMessageCallbacks,
    InAudioMessageCallbacks,
    OutAudioMessageCallbacks,
    InVideoMessageCallbacks,
    OutTemplateItemCallbacks,
    InDalleDorCallbacks,
    OutDalleDorCallbacks,
    OutCardMessageCallbacks,
    SystemMessageCallbacks,
    NoteItemCallbacks,
    InfoBannerCallbacks,
    PagingActionCallbacks,
    PagingCallbacks,
    FileObserverCallbacks,
    InLocationMessageCallbacks,
    OutLocationMessageCallbacks

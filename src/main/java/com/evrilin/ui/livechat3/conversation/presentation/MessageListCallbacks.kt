/*
 * Merges the per-item callback contracts of the conversation message list into one interface type.
 * These cover incoming and outgoing text, image, file, audio, location and other item kinds, plus
 * info banners, paging actions and file observation. A single handler implementing it is a subtype
 * of each of these narrower callback types, so it can be passed wherever any one of them is
 * expected.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.common.presentation.paging2.PagingActionCallbacks
import com.evrilin.common.presentation.paging2.PagingCallbacks
import com.evrilin.design.compose.component.infobanner.InfoBannerCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.`in`.InAudioMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.audio.out.OutAudioMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.cards.base.OutCardMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileObserverCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.file.`in`.InFileMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.file.out.OutFileMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.image.`in`.InImageMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.image.out.OutImageMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.location.`in`.InLocationMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.location.out.OutLocationMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.notes.NoteItemCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.`in`.InDalleDorCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.out.OutDalleDorCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.system.SystemMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.template.OutTemplateItemCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.text.`in`.InTextMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.text.out.OutTextMessageCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.video.`in`.InVideoMessageCallbacks

/**
 * Declares no members of its own, so an implementer must supply every abstract member inherited
 * from all twenty-one supertypes. If two of them declare a member with the same signature, one
 * override serves both. If more than one supplies a default body for it, Kotlin requires the
 * implementer to override it explicitly. Adding a supertype here forces every implementation to
 * change.
 */
interface MessageListCallbacks :
    InTextMessageCallbacks,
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

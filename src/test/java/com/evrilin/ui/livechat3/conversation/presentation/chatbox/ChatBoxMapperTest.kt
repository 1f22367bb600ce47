/*
 * Checks that a Telegram status without opt-in maps to a disabled chat box with key NO_OPT_IN. Its
 * text must be the no-opt-in string, filled with the Telegram channel name. The Ok status must map
 * to no chat box state.
 */
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evrilin.R
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.domain.entity.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A Telegram contact who has not opted in cannot be written to: the chat box is disabled and names the channel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatBoxMapperTest {

    @Test
    fun telegramWithoutOptInDisablesTheChatBox() {
        val context = ApplicationProvider.getApplicationContext<Application>()

        // The cast fails the test with an exception if the mapper returns null or another
        // ChatBoxVs2 variant.
        val disabled = Conversation.Channel.Telegram.Status.NoOptIn.toChatBoxVs2() as ChatBoxVs2.Disabled

        assertEquals(ChatBoxDisabledKey.NO_OPT_IN, disabled.key)
        // The expected text is built from the same resources, so the check covers the format
        // argument and not the wording.
        assertEquals(
            context.getString(R.string.live_chat_disabled_no_opt_in_with_channel, context.getString(R.string.channel_telegram)),
            disabled.text.getString(context),
        )
        // A status that allows writing yields null instead of a Disabled state.
        assertNull(Conversation.Channel.Telegram.Status.Ok.toChatBoxVs2())
    }
}

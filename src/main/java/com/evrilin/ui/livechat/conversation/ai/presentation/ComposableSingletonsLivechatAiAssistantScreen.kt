/*
 * Holds two composable lambdas as fixed object properties, so the screen can reuse the same
 * instances for the user's-message title and the AI-message footer. Each lambda looks up its text
 * from string resources when it is composed.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.component.GroupFooterText

internal object ComposableSingletonsLivechatAiAssistantScreen {
    // Title shown above the user's own message
    internal val `lambda$210750836`: @Composable () -> Unit = {
        MessageTextTitle(
            text = stringResource(R.string.livechat_ai_your_message_title),
        )
    }

    // Footer text describing the AI-generated message
    internal val `lambda$915480698`: @Composable () -> Unit = {
        GroupFooterText(
            text = stringResource(R.string.livechat_ai_ai_message_description),
        )
    }
}

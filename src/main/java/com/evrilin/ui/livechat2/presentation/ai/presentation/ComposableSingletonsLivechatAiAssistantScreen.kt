/*
 * Keeps two composable lambdas as single shared instances, one drawing a message title and one a
 * group footer description, each reading its text from string resources when composed.
 */
package com.evrilin.ui.livechat2.presentation.ai.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.component.GroupFooterText

// Composable lambdas shared by the AI assistant screen.
object ComposableSingletonsLivechatAiAssistantScreen {

    internal val lambda_1: @Composable () -> Unit = {
        MessageTextTitle(text = stringResource(R.string.livechat_ai_your_message_title))
    }

    internal val lambda_2: @Composable () -> Unit = {
        GroupFooterText(text = stringResource(R.string.livechat_ai_ai_message_description))
    }
}

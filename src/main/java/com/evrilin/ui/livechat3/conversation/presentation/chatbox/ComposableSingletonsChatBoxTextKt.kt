/*
 * Holds one reusable composable lambda that draws a TextFieldLabel whose text comes from the
 * conversation_hint_type_message string, looked up in the current resources each time it composes.
 */
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.evrilin.R

internal object `ComposableSingletons$ChatBoxTextKt` {
    internal var lambda_1 = composableLambdaInstance(
        182128210,
        false,
        @Composable {
            TextFieldLabel(
                text = stringResource(R.string.conversation_hint_type_message)
            )
        }
    )
}

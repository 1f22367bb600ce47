/*
 * Holds two composable lambdas as single values in one object, so each is created once and the
 * same instance is reused wherever it is referenced. The first draws a 24 dp outlined label icon
 * in a neutral tint. The second stacks four conversation app bars on a neutral background, with a
 * divider between each pair. Each bar gets a fixed view state and empty callbacks, so the stack
 * shows only how each state looks and reacts to no taps.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation

object ComposableSingletonsConversationAppBar {
    /**
     * The icon's content description is null, so Compose treats it as decorative and gives
     * accessibility services nothing to announce for it.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1256859105`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_label_outlined),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = EvriLinTheme.colorPalettes.neutral400,
        )
    }

    /**
     * The four bars cover different combinations: labels shown with one label, labels shown with
     * none, and labels hidden; paused or not; and a status that is closed, opened or still
     * loading.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda-1907270394`: @Composable () -> Unit = {
        Column(modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral)) {
            // This bar is paused and unassigned, with a closed status and labels shown with one
            // label in the list.
            ConversationAppBar(
                state = ConversationAppBarVs(
                    avatarUrl = "",
                    name = "Anton Antonov".toTextValueChars(),
                    assignee = "Unassigned".toTextValueChars(),
                    shouldShowLabels = true,
                    labels = immutableListOf("❤️ Friends"),
                    isPaused = true,
                    status = ContentBo.Data(Conversation.Status.CLOSED),
                ),
                onBackClick = {},
                onLabelsButtonClick = {},
                onActionButtonClick = {},
                onContactClick = {},
            )
            // Each divider marks where one bar ends and the next begins.
            Divider()
            // Labels are enabled but the list is empty, and the bar is not paused with an opened
            // status, showing the enabled-but-empty labels case.
            ConversationAppBar(
                state = ConversationAppBarVs(
                    avatarUrl = "",
                    name = "Ivan Ivanov".toTextValueChars(),
                    assignee = "Assigned to me".toTextValueChars(),
                    shouldShowLabels = true,
                    labels = immutableListOf(),
                    isPaused = false,
                    status = ContentBo.Data(Conversation.Status.OPENED),
                ),
                onBackClick = {},
                onLabelsButtonClick = {},
                onActionButtonClick = {},
                onContactClick = {},
            )
            Divider()
            // The status is ContentBo.Loading rather than Data, so this bar shows a conversation
            // whose status has not arrived yet.
            ConversationAppBar(
                state = ConversationAppBarVs(
                    avatarUrl = "",
                    name = "Petr Petrov".toTextValueChars(),
                    assignee = "Assigned to Ivan Ivanov".toTextValueChars(),
                    shouldShowLabels = false,
                    labels = immutableListOf(),
                    isPaused = true,
                    status = ContentBo.Loading,
                ),
                onBackClick = {},
                onLabelsButtonClick = {},
                onActionButtonClick = {},
                onContactClick = {},
            )
            Divider()
            // This matches the first bar's paused, unassigned, closed state but hides labels, so
            // the two bars differ only in shouldShowLabels.
            ConversationAppBar(
                state = ConversationAppBarVs(
                    avatarUrl = "",
                    name = "Kuzma Kuzmin".toTextValueChars(),
                    assignee = "Unassigned".toTextValueChars(),
                    shouldShowLabels = false,
                    labels = immutableListOf(),
                    isPaused = true,
                    status = ContentBo.Data(Conversation.Status.CLOSED),
                ),
                onBackClick = {},
                onLabelsButtonClick = {},
                onActionButtonClick = {},
                onContactClick = {},
            )
        }
    }
}

/*
 * Renders a fixed gallery of conversation app bars for visual checks. One composable stacks three
 * ConversationAppBar instances in a column over the theme's neutral colour, each built from a
 * hand-made ConversationAppBarVs. The samples vary the mute flag and the conversation status so
 * the states can be compared side by side. Every click callback is an empty lambda, so taps do
 * nothing.
 */
package com.evrilin.ui.conversation.base.presentation.appbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation

@Composable
internal fun conversationAppBarSamples() {
    Column(
        modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Unmuted bar whose status is already loaded as open.
        ConversationAppBar(
            vs = ConversationAppBarVs(
                avatar = "",
                title = "Ivan Ivanov",
                status = "Assigned to me".toTextValueChars(),
                mute = false,
                conversationStatus = ContentBo.Data(Conversation.Status.OPENED)
            ), onBackClick = {}, onDetailsClick = {}, onStatusInfoClick = {}
        )

        Divider()

        // Muted bar whose status is still loading, showing the in-progress state.
        ConversationAppBar(
            vs = ConversationAppBarVs(
                avatar = "",
                title = "Petr Petrov",
                status = "Assigned to Ivan Ivanov".toTextValueChars(),
                mute = true,
                conversationStatus = ContentBo.Loading
            ), onBackClick = {}, onDetailsClick = {}, onStatusInfoClick = {}
        )

        Divider()

        // Muted bar whose status is loaded as closed.
        ConversationAppBar(
            vs = ConversationAppBarVs(
                avatar = "",
                title = "Kuzma Kuzmin",
                status = "Unassigned".toTextValueChars(),
                mute = true,
                conversationStatus = ContentBo.Data(Conversation.Status.CLOSED)
            ), onBackClick = {}, onDetailsClick = {}, onStatusInfoClick = {}
        )
    }
}

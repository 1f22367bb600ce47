/*
 * Lays out one horizontal row of MessageAvatar calls, one per view state, so they can be compared
 * side by side. The first calls pass LoadableContentVs<ImageValue> states and the later ones pass
 * MessageAvatarVs values, so both argument types that MessageAvatar accepts are covered. Spacers
 * of 8dp separate most neighbours, and the neutral palette background with 8dp padding frames the
 * group.
 */
package com.evrilin.ui.livechat.conversation.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.ui.livechat.conversation.base.presentation.MessageAvatarVs

@Composable
private fun MessageAvatarSamples() {
    Row(
        modifier = Modifier
            .background(EvriLinTheme.colorPalettes.neutral)
            .padding(8.dp)
            .wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The type argument is written out because a no-argument Loading constructor gives the
        // compiler nothing to infer ImageValue from.
        MessageAvatar(
            vs = LoadableContentVs.Loading<ImageValue>()
        )

        Spacer(modifier = Modifier.size(8.dp))

        MessageAvatar(
            vs = LoadableContentVs.Content("".toImageValue())
        )

        Spacer(modifier = Modifier.size(8.dp))

        MessageAvatar(
            vs = LoadableContentVs.Content(R.drawable.ic_bot_round.toImageValue())
        )

        Spacer(modifier = Modifier.size(8.dp))

        // Casting null to the nullable LoadableContentVs type fixes which MessageAvatar overload
        // is called. Wrapping the lambda in remember keeps the same click handler across
        // recompositions.
        MessageAvatar(
            vs = null as LoadableContentVs<ImageValue>?,
            onClick = remember { {} }
        )

        // From here MessageAvatarVs values are passed instead of LoadableContentVs ones.
        MessageAvatar(
            vs = MessageAvatarVs.Loading,
        )

        Spacer(modifier = Modifier.size(8.dp))

        MessageAvatar(
            vs = MessageAvatarVs.Avatar(""),
        )

        Spacer(modifier = Modifier.size(8.dp))

        MessageAvatar(
            vs = MessageAvatarVs.Bot,
        )

        Spacer(modifier = Modifier.size(8.dp))

        MessageAvatar(
            vs = MessageAvatarVs.Error,
        )

        Spacer(modifier = Modifier.size(8.dp))

        // Repeats the null-with-click case so it also sits at the end of the row.
        MessageAvatar(
            vs = null as LoadableContentVs<ImageValue>?,
            onClick = remember { {} }
        )
    }
}

/*
 * Holds one composable lambda, built once with composableLambdaInstance under a fixed key and left
 * untracked, that lays out MessageAvatar in many states in one centered Row on the theme's neutral
 * color. The first avatars take LoadableContentVs<ImageValue> values: loading, content from a
 * string, content from a drawable, and null with a click handler. The later ones take
 * MessageAvatarVs values: Loading, Avatar, Bot and Error. The row ends with another null
 * LoadableContentVs avatar. Most neighbours are separated by 8dp Spacers.
 */
package com.evrilin.ui.livechat2.presentation.items.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue

internal object ComposableSingletonsMessageAvatarKt {
    // Preview row showing the avatar in each of its states
    var lambda_1 = composableLambdaInstance(
        key = 1112080859,
        tracked = false,
        block = @Composable {
            val neutral = EvriLinTheme.colorPalettes.neutral
            // The drawable resource id is turned into an ImageValue and wrapped in Content before
            // it is passed on.
            val botImage = LoadableContentVs.Content(R.drawable.ic_bot_round.toImageValue())
            // Modifier order matters here: background comes before padding, so the neutral color
            // also fills the 8dp padding, and wrapContentSize then sizes the row to its children.
            Row(
                modifier = Modifier
                    .background(color = neutral)
                    .padding(8.dp)
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Loading() is built with no arguments and takes its type from the vs parameter.
                MessageAvatar(
                    vs = LoadableContentVs.Loading())
                Spacer(
                    modifier = Modifier.size(8.dp)
                )
                MessageAvatar(
                    vs = LoadableContentVs.Content("".toImageValue()))
                Spacer(
                    modifier = Modifier.size(8.dp)
                )
                MessageAvatar(
                    vs = botImage)
                Spacer(
                    modifier = Modifier.size(8.dp)
                )
                // The cast gives null an explicit LoadableContentVs<ImageValue>? type, so the call
                // resolves to the MessageAvatar that takes that type and not the one that takes
                // MessageAvatarVs. The empty onAvatarClick lambda only supplies a click handler.
                MessageAvatar(
                    vs = null as LoadableContentVs<ImageValue>?, onAvatarClick = {})
                // From here vs is a MessageAvatarVs, so each call goes to that form of
                // MessageAvatar.
                MessageAvatar(
                    vs = MessageAvatarVs.Loading)
                Spacer(
                    modifier = Modifier.size(8.dp)
                )
                // Avatar is the only MessageAvatarVs state here that carries data, a url.
                MessageAvatar(
                    vs = MessageAvatarVs.Avatar(url = ""))
                Spacer(
                    modifier = Modifier.size(8.dp)
                )
                MessageAvatar(
                    vs = MessageAvatarVs.Bot)
                Spacer(
                    modifier = Modifier.size(8.dp)
                )
                MessageAvatar(
                    vs = MessageAvatarVs.Error)
                Spacer(
                    modifier = Modifier.size(8.dp)
                )
                // The same typed null again, with the click handler, ends the row.
                MessageAvatar(
                    vs = null as LoadableContentVs<ImageValue>?, onAvatarClick = {})
            }
        })
}

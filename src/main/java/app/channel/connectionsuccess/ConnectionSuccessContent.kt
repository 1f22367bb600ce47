/*
 * Renders a centred success screen for a channel connection: an avatar, a title, a subtitle and
 * one action button, with an overlay stacked on top. The vs.isMetaUnifiedOnboardingEnabled flag
 * swaps the title, subtitle and button label to their alternate string resources together, so the
 * three always come from the same set. The button passes clicks straight to onAction. The dialog
 * list is used only by being handed on to ContentOverlay.
 */
package app.channel.connectionsuccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.lambdas.AlertDialogButton
import app.ui.avatar.AvatarImage
import app.ui.overlay.ContentOverlay
import app.ui.theme2.LocalAppColors
import app.util.TrackedArrayList
import com.evrilin.R

@Composable
fun ColumnScope.ConnectionSuccessContent(
    dialog: TrackedArrayList,
    avatarSize: Dp,
    vs: ConnectionSuccessVs,
    onAction: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 32.dp horizontal padding keeps the text and the full-width button off the screen
        // edges, and Arrangement.Center centres the whole group within the full height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The avatar's size comes from the caller, and it sits on the theme's primary colour
            // at 12% alpha.
            AvatarImage(
                modifier = Modifier.size(avatarSize),
                avatarUrl = vs.accountAvatarUrl,
                1,
                backgroundColor = LocalAppColors.current.primary().copy(alpha = .12f)
            )
            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = when {
                    // With the flag on, the title is formatted with the channel name; with it off,
                    // the account name is used instead, so which field reaches the screen depends
                    // on the flag.
                    vs.isMetaUnifiedOnboardingEnabled -> stringResource(
                        R.string.channel_connection_success_title_new,
                        vs.channelName,
                    )
                    else -> stringResource(
                        R.string.channel_connection_success_title,
                        vs.accountName,
                    )
                },
                style = MaterialTheme.typography.h6,
                color = LocalAppColors.current.textPrimary(),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(vertical = 4.dp),
            )

            Text(
                text = stringResource(
                    if (vs.isMetaUnifiedOnboardingEnabled) {
                        R.string.channel_connection_success_subtitle_new
                    } else {
                        R.string.channel_connection_success_subtitle
                    }
                ),
                style = MaterialTheme.typography.body1,
                color = LocalAppColors.current.textSecondary(),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(vertical = 4.dp),
            )
            // This 24.dp gap is larger than the 20.dp gap under the avatar, which sets the action
            // apart from the text above it.
            Spacer(modifier = Modifier.height(24.dp))

            // The button fills the padded column's width, and its label follows the same flag as
            // the subtitle.
            AlertDialogButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    if (vs.isMetaUnifiedOnboardingEnabled) {
                        R.string.channel_connection_success_action_new
                    } else {
                        R.string.channel_connection_success_action
                    }
                ),
                onClick = onAction
            )
        }
        // ContentOverlay comes after the Column inside the Box, so it is drawn over the column and
        // fills the same area.
        ContentOverlay(Modifier.fillMaxSize(), dialog)
    }
}

/*
 * Builds the conversation screen's top app bar in Jetpack Compose from a ConversationAppBarVs
 * state and three click callbacks. The bar puts a back icon at the start, an avatar with the
 * contact name and assignee caption in the center, and an action button at the end. The end slot
 * fades in and out depending on whether the state holds a status. The private action button shows
 * a spinner while that status is loading and, once data is present, an icon picked by whether the
 * conversation is opened.
 */
package com.evrilin.ui.conversation.base.presentation.appbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.component.button.Shape
import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.avatar.AvatarVs
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation

/**
 * Passes each callback straight to its slot; onContactClick fires from the whole centered avatar,
 * title and caption block.
 */
@Composable
fun ConversationAppBar(
    modifier: Modifier = Modifier,
    state: ConversationAppBarVs,
    onBackClick: () -> Unit,
    onContactClick: () -> Unit,
    onActionButtonClick: () -> Unit,
) {
    AppBar(
        modifier = modifier,
        contentStart = { startModifier ->
            AppBarDefaults.ContentStart.BackIcon(
                modifier = startModifier,
                onClick = onBackClick,
            )
        },
        contentCenter = { centerModifier ->
            AppBarDefaults.ContentCenter.AvatarWithTitleAndCaption(
                modifier = centerModifier,
                avatar = AvatarVs(
                    url = state.avatarUrl,
                    placeholder = if (state.isPaused) R.drawable.ic_user_paused else null,
                ),
                title = state.name,
                caption = state.assignee.getString(LocalContext.current),
                onClick = onContactClick,
            )
        },
        contentEnd = {
            AnimatedVisibility(
                visible = state.status != null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The content lambda keeps composing during the exit fade, when status is already
                // null, so it is read again here and nothing is drawn in that case.
                state.status?.let {
                    ActionButton(
                        modifier = Modifier.padding(start = 4.dp, end = 12.dp),
                        status = it,
                        onClick = onActionButtonClick,
                    )
                }
            }
        },
    )
}

/**
 * Takes the ContentBo wrapper rather than a plain status so that loading and loaded states can be
 * drawn differently.
 */
@Composable
private fun ActionButton(
    modifier: Modifier = Modifier,
    status: ContentBo<Conversation.Status>,
    onClick: () -> Unit,
) {
    // The fixed 48dp width keeps the button the same size whether it shows the spinner, an icon,
    // or nothing.
    TextButton2(
        modifier = modifier.width(48.dp),
        variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
        size = Size.SMALL,
        shape = Shape.ROUNDED,
        iconStart = {
            when (status) {
                is ContentBo.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = EvriLinTheme.colorPalettes.brandedBlue300,
                        strokeWidth = 2.dp,
                    )
                }
                is ContentBo.Data -> {
                    // Any ContentBo case other than Loading or Data falls to the else branch,
                    // which leaves the button with no icon.
                    Icon(
                        painter = painterResource(
                            if (status.value == Conversation.Status.OPENED) {
                                com.evrilin.design.R.drawable.ic_checkmark_outlined
                            } else {
                                com.evrilin.design.R.drawable.ic_reopen_conversation
                            }
                        ),
                        contentDescription = null,
                        tint = EvriLinTheme.colorPalettes.brandedBlue300,
                    )
                }
                else -> Unit
            }
        },
        onClick = onClick,
    )
}

@Preview
@Composable
fun ConversationAppBarPreview() {
    EvriLinTheme {

    }
}

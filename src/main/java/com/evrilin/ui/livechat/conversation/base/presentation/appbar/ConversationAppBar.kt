/*
 * Draws the top bar of a conversation screen from a ConversationAppBarVs and hands every tap back
 * to callbacks from the caller. ConversationAppBar puts a back icon at the start and an avatar
 * with a title and caption in the centre. At the end it puts an optional labels button and a
 * status action button. ActionButton fills that status button from a ContentBo, which is either
 * loading or holds a Conversation.Status. The bar reads the state and never changes it. The
 * caption and the labels button both depend on shouldShowLabels, and the action button fades in or
 * out as status turns non-null or null.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.appbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.component.button.Shape
import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.avatar.AvatarWithBadgeVs
import com.evrilin.design.compose.component.appbar.AppBarDefaults
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.ui.livechat.common.presentation.ConversationLabels

/**
 * Passing null for onLabelsButtonClick hides the labels button even when shouldShowLabels is true,
 * so callers turn that button off by omitting the callback.
 */
@Composable
fun ConversationAppBar(
    modifier: Modifier = Modifier,
    state: ConversationAppBarVs,
    onBackClick: () -> Unit,
    onContactClick: () -> Unit,
    onActionButtonClick: () -> Unit,
    onLabelsButtonClick: (() -> Unit)?,
) {
    // The avatar gets the pause badge only while isPaused is true, because takeIf gives a null
    // badge otherwise.
    AppBar(
        modifier = modifier,
        contentStart = { AppBarDefaults.ContentStart.BackIcon(it, onBackClick) },
        contentCenter = {
            AppBarDefaults.ContentCenter.AvatarWithTitleAndCaption(
                it,
                avatar = AvatarWithBadgeVs(
                    url = state.avatarUrl,
                    badge = R.drawable.ic_pause_badge.takeIf { state.isPaused },
                ),
                title = state.name.getString(context = LocalContext.current),
                caption = { modifier ->
                    if (state.shouldShowLabels && state.labels.isNotEmpty()) {
                        // The labels replace the assignee caption only when both conditions hold.
                        // For example, shouldShowLabels true with an empty label list still falls
                        // through to the assignee text.
                        ConversationLabels(
                            modifier = modifier,
                            labels = state.labels,
                        )
                    } else {
                        // The assignee text is held to one ellipsized line, so a long value cannot
                        // make the centre block taller.
                        Text(
                            text = state.assignee.getString(context = LocalContext.current),
                            style = EvriLinTheme.typography.caption,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            color = EvriLinTheme.colorPalettes.neutral400,
                            modifier = modifier,
                        )
                    }
                },
                onClick = onContactClick,
            )
        },
        contentEnd = {
            if (state.shouldShowLabels && onLabelsButtonClick != null) {
                // This button has the same fixed 48dp width, variant, size and shape as
                // ActionButton, so the two end buttons line up.
                TextButton2(
                    modifier = Modifier.width(48.dp),
                    variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
                    size = Size.SMALL,
                    shape = Shape.ROUNDED,
                    content = { LabelsIcon2() },
                    onClick = onLabelsButtonClick,
                )
            }

            AnimatedVisibility(
                visible = state.status != null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The status is read again inside the animated block because that content can
                // still run while fading out after status has become null. The let then emits
                // nothing rather than passing a null status on.
                state.status?.let { status ->
                    ActionButton(
                        status = status,
                        onClick = onActionButtonClick,
                    )
                }
            }
        }
    )
}

@Composable
internal fun ActionButton(
    modifier: Modifier = Modifier,
    status: ContentBo<Conversation.Status>,
    onClick: () -> Unit,
) {
    // Any ContentBo that is neither Loading nor Data falls to the else branch. That leaves the
    // button empty but still clickable through onClick.
    TextButton2(
        modifier = modifier.width(48.dp),
        variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
        size = Size.SMALL,
        shape = Shape.ROUNDED,
        content = {
            when (status) {
                is ContentBo.Loading -> {
                    // The spinner is 24dp, the same as the icon in the Data branch, so the button
                    // keeps its size when loading finishes.
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = EvriLinTheme.colorPalettes.brandedBlue300,
                        strokeWidth = 2.dp,
                    )
                }

                is ContentBo.Data -> {
                    // Only OPENED maps to the checkmark icon. Every other status value, such as a
                    // closed one, maps to the reopen icon.
                    val icon =
                        if (status.value == Conversation.Status.OPENED) R.drawable.ic_checkmark_outlined
                        else R.drawable.ic_reopen_conversation
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = EvriLinTheme.colorPalettes.neutral400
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

/** The labels button's icon (the app bar's composable singleton). */
@Composable
private fun LabelsIcon2() = ComposableSingletonsConversationAppBar.`lambda-1256859105`()

/*
 * Builds the Compose screens for connecting an account, with strings covering Instagram and Meta
 * sign-in. ConnectActions reduces a FensaLiaStepState to a loading flag and an optional error
 * status, and ContinueWithMetaSection shows either a spinner or its buttons based on those two
 * values. ConnectContentContainer turns a boolean into show and hide calls on a modal bottom
 * sheet, then hands the sheet state to FensaLiaScaffold inside ThemeSwitcher. The other sections
 * lay out headers, cards, dividers and buttons, reading colors from ThemeColors.current and text
 * from string resources. Clicks go either to methods on listener interfaces or to lambdas supplied
 * by the caller.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evrilin.R

/**
 * Shows two buttons, or a spinner in their place while loading. The spinner sits centered in a
 * fixed 108dp-high box, and no button is composed during that time, so neither listener method can
 * fire. When not loading, the primary label depends only on whether status is null, and the
 * secondary button always opens other options.
 */
@Composable
fun ContinueWithMetaSection(
    listener: FensaLiaListener,
    isLoading: Boolean,
    status: FensaLiaStatus?,
) {
    if (isLoading) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(108.dp),
            contentAlignment = Alignment.Center,
        ) {
            LoadingSpinner(
                modifier = Modifier.size(24.dp),
                color = ThemeColors.current.accent,
            )
        }
    } else {
        ButtonRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(
                when (status) {
                    // Null means no error to report. Any non-null status, ALREADY_CONNECTED or
                    // ERROR, gives the same "try again" label. ConnectActions passes null for
                    // every state that is not Error.
                    null -> R.string.connect_ig_meta_continue_with_meta
                    else -> R.string.connect_ig_meta_try_again_with_meta
                },
            ),
            colorResolver = StateColorResolver(buttonColors()),
            onClicked = listener::onContinueWithMetaClick,
        )
        Spacer(modifier = Modifier.height(8.dp))
        ButtonRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.connect_ig_meta_see_other_options),
            colorResolver = FixedColorResolver(buttonColors()),
            onClicked = listener::onSeeOtherOptionsClick,
        )
    }
}

/**
 * Emits a header, a description and a sign-in button with no wrapping layout of its own, so they
 * stack in whatever layout the caller provides. It matches InstagramSignInSection except for the
 * description, icon and button label.
 */
@Composable
fun FacebookSignInSection(
    onClick: () -> Unit,
) {
    ConnectHeader(
        headerRes = R.drawable.img_connect_ig,
        title = stringResource(R.string.connect_ig_page_header_title),
    )
    Text(
        modifier = Modifier
            .padding(
                horizontal = 24.dp,
                vertical = 16.dp,
            )
            .fillMaxWidth(),
        text = stringResource(R.string.connect_ig_sign_in_with_fb_description),
        color = ThemeColors.current.textPrimary,
        style = MaterialTheme.typography.bodyLarge,
    )
    LabeledButton(
        modifier = Modifier
            .padding(
                horizontal = 24.dp,
                vertical = 16.dp,
            )
            .fillMaxWidth(),
        iconRes = R.drawable.ic_facebook,
        iconTint = Color.White,
        text = stringResource(R.string.btn_fb_sign_in),
        colorResolver = signInButtonColors(),
        onClicked = onClick,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConnectContentContainer(
    modifier: Modifier = Modifier,
    state: FensaLiaStepState,
    showBottomSheet: Boolean,
    listener: FensaLiaListener,
) {
    // skipPartiallyExpanded = true leaves the sheet only two resting positions, fully expanded or
    // hidden. The single boolean below is therefore enough to drive it.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keeps the bottom sheet in sync with the requested visibility
    LaunchedEffect(showBottomSheet) {
        // show and hide are suspend calls that animate. When the key changes, LaunchedEffect
        // cancels the running coroutine, so flipping the flag mid-animation stops the old
        // animation and starts the new one. The effect also runs on first composition with the
        // initial value.
        if (showBottomSheet) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    ThemeSwitcher {
        FensaLiaScaffold(
            showBottomSheet = showBottomSheet,
            listener = listener,
            sheetState = sheetState,
            state = state,
        )
    }
}

/**
 * Lays out a title, a description, a guide button, an "or" divider, an Instagram connect button
 * and a centered footer in secondary color, top to bottom. Each button forwards its click to its
 * own OtherOptionsListener method, and both use a FixedColorResolver.
 */
@Composable
fun OtherOptionsSection(
    listener: OtherOptionsListener,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp),
    ) {
        Text(
            text = stringResource(R.string.connect_ig_meta_other_options_title),
            color = ThemeColors.current.textPrimary,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.connect_ig_meta_other_options_description),
            color = ThemeColors.current.textPrimary,
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(modifier = Modifier.height(16.dp))
        ButtonRow(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.connect_ig_meta_other_options_meta_guide),
            colorResolver = FixedColorResolver(buttonColors()),
            onClicked = listener::onViewMetaConnectionGuideClick,
        )
        Spacer(modifier = Modifier.height(24.dp))
        OrDivider(text = stringResource(R.string.connect_ig_meta_other_options_or))
        Spacer(modifier = Modifier.height(24.dp))
        ButtonRow(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.connect_ig_meta_other_options_connect_instagram),
            colorResolver = FixedColorResolver(buttonColors()),
            onClicked = listener::onConnectWithInstagramClick,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.connect_ig_meta_other_options_footer),
            color = ThemeColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * Wraps IgConnectContent in ThemeSwitcher and passes state and listener through unchanged.
 */
@Composable
fun IgConnectContainer(
    modifier: Modifier = Modifier,
    state: IgConnectState,
    listener: IgConnectListener,
) {
    ThemeSwitcher {
        IgConnectContent(
            listener = listener,
            state = state,
        )
    }
}

/**
 * Same structure as FacebookSignInSection, but with the Instagram description, the Instagram icon
 * and the Instagram sign-in label.
 */
@Composable
fun InstagramSignInSection(
    onClick: () -> Unit,
) {
    ConnectHeader(
        headerRes = R.drawable.img_connect_ig,
        title = stringResource(R.string.connect_ig_page_header_title),
    )
    Text(
        modifier = Modifier
            .padding(
                horizontal = 24.dp,
                vertical = 16.dp,
            )
            .fillMaxWidth(),
        text = stringResource(R.string.connect_ig_sign_in_with_ig_description),
        color = ThemeColors.current.textPrimary,
        style = MaterialTheme.typography.bodyLarge,
    )
    LabeledButton(
        modifier = Modifier
            .padding(
                horizontal = 24.dp,
                vertical = 16.dp,
            )
            .fillMaxWidth(),
        iconRes = R.drawable.ic_instagram_channel_stroked,
        iconTint = Color.White,
        text = stringResource(R.string.btn_ig_sign_in),
        colorResolver = signInButtonColors(),
        onClicked = onClick,
    )
}

/**
 * Builds the bottom panel by splitting the step state into the two inputs ContinueWithMetaSection
 * needs. For example, Error(ALREADY_CONNECTED) gives status ALREADY_CONNECTED and isLoading false,
 * so the buttons show the "try again" label.
 */
@Composable
fun ConnectActions(
    state: FensaLiaStepState,
    listener: FensaLiaListener,
) {
    // The safe cast yields a status only for Error; every other state gives null.
    val status = (state as? FensaLiaStepState.Error)?.status
    // Only a state equal to Loading shows the spinner. Error and any other state show the buttons.
    val isLoading = state == FensaLiaStepState.Loading
    BottomActionsPanel(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        ContinueWithMetaSection(
            listener = listener,
            isLoading = isLoading,
            status = status,
        )
    }
}

/**
 * Each divider has weight(1f), so the two lines split the width left after the text and the gaps
 * equally, which centers the text. For example, a 300dp row with 40dp of text and two 12dp gaps
 * gives each line (300 - 40 - 24) / 2 = 118dp.
 */
@Composable
fun OrDivider(
    text: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            color = ThemeColors.current.divider,
        )
        Text(
            text = text,
            color = ThemeColors.current.textSecondary,
            style = MaterialTheme.typography.bodyLarge,
        )
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            color = ThemeColors.current.divider,
        )
    }
}

/**
 * Shows a warning card whose title and subtitle both come from the status. Links in the subtitle
 * call onRetry.
 */
@Composable
fun ConnectErrorSection(
    status: FensaLiaStatus,
    onRetry: () -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)
    // Both when expressions list every FensaLiaStatus value with no else branch. Adding a new
    // status fails to compile here until it gets a title and a subtitle.
    val title = when (status) {
        FensaLiaStatus.ALREADY_CONNECTED -> stringResource(
            R.string.connect_ig_meta_error_already_connected_title,
        )

        FensaLiaStatus.ERROR -> stringResource(R.string.connect_ig_meta_error_generic_title)
    }
    val subtitle = when (status) {
        // For ALREADY_CONNECTED, the help href resource is passed as a format argument into the
        // subtitle string. The ERROR subtitle takes no argument.
        FensaLiaStatus.ALREADY_CONNECTED -> stringResource(
            R.string.connect_ig_meta_error_already_connected_subtitle,
            stringResource(R.string.href_connect_ig_meta_error_help)
        )
        FensaLiaStatus.ERROR -> stringResource(R.string.connect_ig_meta_error_generic_subtitle)
    }
    // Modifier order decides the drawing. The first padding is an outer margin, with none at the
    // bottom. The border and clip then apply to the remaining area, the background fills inside
    // the clip, and the last padding insets the content from the rounded edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp,
            )
            .border(1.dp, ThemeColors.current.errorBorder, shape)
            .clip(shape)
            .background(ThemeColors.current.errorBackground)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_warning),
                contentDescription = null,
                tint = ThemeColors.current.warning,
            )
            Column {
                Text(
                    text = title,
                    color = ThemeColors.current.textPrimary,
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(modifier = Modifier.height(4.dp))
                LinkText(
                    text = subtitle,
                    color = ThemeColors.current.textPrimary,
                    style = MaterialTheme.typography.bodyLarge,
                    onLinkClick = { onRetry() },
                )
            }
        }
    }
}

/**
 * Shows a fixed 78dp-high rounded card with text on the left and a partner badge on the right. The
 * text has weight(1f), so the 76x38dp image and the 12dp spacer keep their size; the text takes
 * the rest, wraps to at most two lines and then ends in an ellipsis.
 */
@Composable
fun OfficialPartnerSection() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            )
            .height(78.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(ThemeColors.current.cardBackground)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.connect_ig_meta_official_partner),
                modifier = Modifier.weight(1f),
                color = ThemeColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Image(
                painter = painterResource(R.drawable.img_meta_business_partner),
                contentDescription = null,
                modifier = Modifier
                    .width(76.dp)
                    .height(38.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Prefixes the text with the number and a period. For example, (2, "Open settings") renders "2.
 * Open settings". The prefix is built by string interpolation, not from a resource.
 */
@Composable
fun NumberedStep(number: Int, text: String) {
    Text(
        text = "$number. $text",
        color = ThemeColors.current.textPrimary,
        style = MaterialTheme.typography.bodyLarge,
    )
}

/**
 * Shows a titled list of exactly three steps, numbered 1 to 3 in code, with 8dp between steps and
 * 12dp under the title.
 */
@Composable
fun WhatHappensNextSection() {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = stringResource(R.string.connect_ig_meta_what_happens_next),
            color = ThemeColors.current.textPrimary,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(modifier = Modifier.height(12.dp))
        NumberedStep(1, stringResource(R.string.connect_ig_meta_step_1))
        Spacer(modifier = Modifier.height(8.dp))
        NumberedStep(2, stringResource(R.string.connect_ig_meta_step_2))
        Spacer(modifier = Modifier.height(8.dp))
        NumberedStep(3, stringResource(R.string.connect_ig_meta_step_3))
    }
}

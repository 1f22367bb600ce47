/*
 * Renders a chat system message that asks for feedback on an AI-applied label. The public
 * composable turns the feedback's status into three plain inputs: whether to show buttons, which
 * result icon to draw, and two click lambdas bound to the message and label ids. It passes them to
 * a private overload that draws a rounded pill. The pill always holds the label row and adds the
 * good/remove buttons only while the status is Pending. The preview renders the Pending, Liked,
 * Removed and None states side by side.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.system

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Maps the view state to plain values so the private overload depends only on a string, a flag, an
 * icon id and lambdas. For example, status Liked gives showButtons false and iconRes ic_thumb_up,
 * so the pill shows the label with a thumb-up and no buttons.
 */
@Composable
fun AiLabelFeedbackContent(
    feedback: SystemMessageItemVs.AiLabelFeedback,
    callbacks: AiLabelFeedbackCallbacks,
) {
    val labelName = feedback.labelName
    val status = feedback.status

    // Buttons are offered only while a decision is pending. After Liked or Removed, a result icon
    // replaces them.
    val showButtons = status == SystemMessageItemVs.AiLabelFeedback.Status.Pending
    // Any other status, such as Pending or None, yields null, and LabelRow then draws no trailing
    // icon.
    val iconRes = when (status) {
        SystemMessageItemVs.AiLabelFeedback.Status.Liked -> R.drawable.ic_thumb_up
        SystemMessageItemVs.AiLabelFeedback.Status.Removed -> R.drawable.ic_thumb_down
        else -> null
    }
    // Each lambda captures feedback, so a click reports this item's messageId and labelId to the
    // shared callbacks. The argument types select the private overload rather than recursing into
    // this one.
    AiLabelFeedbackContent(
        labelName,
        showButtons,
        iconRes,
        { callbacks.onGoodClick(feedback.messageId, feedback.labelId) },
        { callbacks.onRemoveClick(feedback.messageId, feedback.labelId) }
    )
}

@Composable
private fun AiLabelFeedbackContent(
    labelName: String,
    showButtons: Boolean,
    @DrawableRes iconRes: Int?,
    onGoodClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    // The clip comes before the background so the fill follows the 16dp rounded corners. Vertical
    // padding is 8dp with buttons and 4dp without, which keeps the label-only pill compact. The
    // 8dp spacing only applies when ButtonsRow is present as a second child.
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(EvriLinTheme.colorPalettes.neutral100)
            .padding(
                horizontal = 12.dp,
                vertical = if (showButtons) 8.dp else 4.dp
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LabelRow(labelName, iconRes)

        if (showButtons) {
            ButtonsRow(onGoodClick, onRemoveClick)
        }
    }
}

@Composable
private fun LabelRow(
    labelName: String,
    @DrawableRes iconRes: Int?,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The leading AI icon is always drawn. Its contentDescription is null, so accessibility
        // services skip it.
        Icon(
            painter = painterResource(id = R.drawable.ic_ai_filled),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = EvriLinTheme.colorPalettes.neutral400
        )

        // The label name fills the argument slot of the formatted string resource, so the wording
        // comes from resources and the name from the data.
        Text(
            text = stringResource(com.evrilin.R.string.sys_message_ai_label_feedback_text, labelName),
            color = EvriLinTheme.colorPalettes.neutral400,
            textAlign = TextAlign.Center,
            style = EvriLinTheme.typography.caption,
        )

        // The caller sets iconRes only for Liked or Removed, so Pending and None rows end after
        // the text.
        if (iconRes != null) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = EvriLinTheme.colorPalettes.neutral400
            )
        }
    }
}

@Composable
private fun ButtonsRow(
    onGoodClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    // Good comes first and remove second. Each button receives its lambda unchanged, so the click
    // goes straight to the matching callback.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        FeedbackButton(
            iconRes = R.drawable.ic_thumb_up,
            text = stringResource(com.evrilin.R.string.sys_message_ai_label_feedback_good),
            onClick = onGoodClick,
        )

        FeedbackButton(
            iconRes = R.drawable.ic_thumb_down,
            text = stringResource(com.evrilin.R.string.sys_message_ai_label_feedback_remove),
            onClick = onRemoveClick,
        )
    }
}

/**
 * Draws a small outlined blue button with a 16dp icon and a label. Its internal visibility lets
 * other code in the module reuse it.
 */
@Composable
internal fun FeedbackButton(
    @DrawableRes iconRes: Int,
    text: String,
    onClick: () -> Unit,
) {
    TextButton2(
        variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
        size = Size.SMALL,
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = EvriLinTheme.colorPalettes.neutral500
                )

                // The text is uppercased at draw time, so callers pass resource strings in their
                // normal case.
                Text(
                    text = text.uppercase(),
                    color = EvriLinTheme.colorPalettes.neutral500,
                    style = EvriLinTheme.typography.button,
                )
            }
        },
        onClick = onClick,
    )
}

@Preview(showBackground = true)
@Composable
private fun AiLabelFeedbackContentPreview() {
    // Both callbacks are no-ops, so clicks in the preview do nothing.
    val callbacks = object : AiLabelFeedbackCallbacks {
        override fun onGoodClick(messageId: Long, labelId: Long) {}

        override fun onRemoveClick(messageId: Long, labelId: Long) {}
    }
    EvriLinTheme {
        Column(
            modifier = Modifier.background(EvriLinTheme.colors.background),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each sample uses a different status to show every visual state. Pending shows
            // buttons, Liked and Removed show a thumb icon, and None shows only the label row.
            val feedback1 = SystemMessageItemVs.AiLabelFeedback("1", 1, "Hot Lead", 123, SystemMessageItemVs.AiLabelFeedback.Status.Pending)
            AiLabelFeedbackContent(feedback1, callbacks)

            val feedback2 = SystemMessageItemVs.AiLabelFeedback("2", 2, "Hot Lead", 123, SystemMessageItemVs.AiLabelFeedback.Status.Liked)
            AiLabelFeedbackContent(feedback2, callbacks)

            val feedback3 = SystemMessageItemVs.AiLabelFeedback("3", 3, "Hot Lead", 123, SystemMessageItemVs.AiLabelFeedback.Status.Removed)
            AiLabelFeedbackContent(feedback3, callbacks)

            val feedback4 = SystemMessageItemVs.AiLabelFeedback("4", 4, "Hot Lead", 123, SystemMessageItemVs.AiLabelFeedback.Status.None)
            AiLabelFeedbackContent(feedback4, callbacks)
        }
    }
}

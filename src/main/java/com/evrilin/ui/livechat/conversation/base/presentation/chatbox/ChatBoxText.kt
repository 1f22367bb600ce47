/*
 * Renders a chat input bar with a leading context button, a rounded field area and a trailing
 * action button, all driven by text that the caller owns. ChatBoxText derives showSend from
 * whether that text is non-empty. That flag swaps the leading button between attachment and menu,
 * and the trailing button between send and mic. MessageTextField keeps its own saveable
 * TextFieldValue in step with the passed text and forwards every edit through onTextChange. It
 * also reports layout line-count changes, which ChatBoxText turns into a corner radius of 40.dp
 * for one line and 20.dp for several.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.chatbox

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat.conversation.base.presentation.MessageSendParams

/**
 * Only the text is saved, so the selection is lost and the cursor is placed at the end on restore;
 * "hello" comes back with TextRange(5).
 */
private val TextFieldValueStateSaver = Saver<MutableState<TextFieldValue>, String>(
    save = { it.value.text },
    restore = { mutableStateOf(TextFieldValue(it, TextRange(it.length))) },
)

@Composable
fun ChatBoxText(
    modifier: Modifier = Modifier,
    text: String,
    sendParams: MessageSendParams,
    onTextChange: (String) -> Unit,
    onSendClick: () -> Unit,
    onSendLongClick: () -> Unit,
    onMicClick: () -> Unit,
    onAddAttachmentClick: () -> Unit,
    onMenuClick: () -> Unit
) {
    // True once the text has at least one character, for example "a"; this single flag decides
    // both the leading and the trailing buttons.
    val showSend by derivedStateOf { text.isNotEmpty() }
    // The radius is kept in remembered state so that the line-count callback further down can
    // change it. It starts at 40.dp to match a one-line field.
    val radiusState = remember { mutableStateOf(40.dp) }
    val radius by radiusState

    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With text present, the leading slot offers attachments. When the text is empty, it shows
        // the menu instead, and the attachment button moves inside the field area.
        if (showSend) {
            ContextButton(
                Modifier.align(Alignment.Bottom),
                R.drawable.ic_add_circle,
                iconTint = EvriLinTheme.colorPalettes.neutral400,
                onClick = onAddAttachmentClick
            )
        } else {
            ContextButton(
                Modifier.align(Alignment.Bottom),
                R.drawable.ic_menu,
                iconTint = EvriLinTheme.colorPalettes.neutral400,
                onClick = onMenuClick
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // This is the field area. It takes the remaining width, is at least 40.dp tall, and its
        // background shape follows the current radius, so it becomes less rounded as the text
        // wraps.
        Row(
            modifier = Modifier
                .sizeIn(minHeight = 40.dp)
                .weight(1f)
                .background(
                    EvriLinTheme.colorPalettes.neutral100,
                    shape = RoundedCornerShape(radius)
                )
                .padding(start = 12.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (!showSend) {
                AddAttachmentButton(Modifier.align(Alignment.Bottom), onAddAttachmentClick)
            }
            Spacer(modifier = Modifier.width(8.dp))
            MessageTextField(
                Modifier.weight(1f),
                text,
                onTextChange
            ) { lines ->
                when {
                    lines == 1 -> {
                        radiusState.value = 40.dp
                    }
                    lines > 1 -> {
                        radiusState.value = 20.dp
                    }
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Send appears whenever there is text. With an empty field, the mic appears only if
            // sendParams.canSendAudio is true, and otherwise the slot stays empty.
            if (showSend) {
                SendButton(Modifier.align(Alignment.Bottom), onSendClick, onSendLongClick)
            } else if (sendParams.canSendAudio) {
                MicButton(Modifier.align(Alignment.Bottom), onMicClick)
            }
        }
    }
}

/**
 * Icon-only button that shares the neutral400 tint used for the context buttons.
 */
@Composable
private fun AddAttachmentButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = SimpleIconButton(
    modifier = modifier,
    iconId = R.drawable.ic_add_circle,
    tint = EvriLinTheme.colorPalettes.neutral400,
    onClick = onClick
)

@Composable
private fun MicButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = SimpleIconButton(
    modifier = modifier,
    iconId = R.drawable.ic_mic,
    tint = EvriLinTheme.colorPalettes.neutral400,
    onClick = onClick
)

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MessageTextField(
    modifier: Modifier,
    text: String,
    onTextChange: (String) -> Unit,
    onLineCountChange: (count: Int) -> Unit
) {
    // The field value survives recreation through the saver, and it starts with the cursor at the
    // end of the given text.
    val messageState = rememberSaveable(saver = TextFieldValueStateSaver) {
        mutableStateOf(TextFieldValue(text, TextRange(text.length)))
    }
    // Holds the last reported line count. It starts at 1, so one-line layouts never trigger the
    // callback, and the first report comes only when wrapping begins.
    val countState = remember { mutableStateOf(1) }
    // When the caller's text differs from the field's, for example after clearing it to "" once a
    // message is sent, the field is overwritten and the cursor is moved to the end. onTextChange
    // is then called during composition with that same text.
    if (messageState.value.text != text) {
        messageState.value = messageState.value.copy(
            text = text,
            selection = TextRange(text.length)
        )
        onTextChange(text)
    }
    val style = EvriLinTheme.typography.body1
    val interactionSource = remember { MutableInteractionSource() }
    BasicTextField(
        value = messageState.value,
        onValueChange = {
            messageState.value = it
            onTextChange(it.text)
        },
        modifier = modifier,
        textStyle = style.merge(
            TextStyle(color = EvriLinTheme.colorPalettes.neutral500)
        ),
        maxLines = 6,
        onTextLayout = { result ->
            val visibleLineCount = result.lineCount
            if (countState.value != visibleLineCount) {
                // The callback fires only on a change. Typing until the text wraps to a second
                // line reports 2 once, and later layouts at 2 lines report nothing.
                countState.value = visibleLineCount
                onLineCountChange(visibleLineCount)
            }
        },
        cursorBrush = SolidColor(EvriLinTheme.colorPalettes.brandedBlue300),
        interactionSource = interactionSource,
        decorationBox = @Composable { innerTextField ->
            val colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent)
            val contentPadding = PaddingValues()
            // Placeholder visibility is driven by the caller's text rather than the local value.
            // The transparent colors and zero padding let the surrounding Row supply the
            // background and spacing.
            TextFieldDefaults.TextFieldDecorationBox(
                value = text,
                visualTransformation = VisualTransformation.None,
                innerTextField = innerTextField,
                singleLine = false,
                enabled = true,
                isError = false,
                interactionSource = interactionSource,
                placeholder = {
                    TextFieldLabel(stringResource(com.evrilin.R.string.chat_box_placeholder))
                },
                contentPadding = contentPadding,
                colors = colors
            )
        }
    )
}

/**
 * Single-line placeholder text shown in the empty message field.
 */
@Composable
internal fun TextFieldLabel(
    text: String
) {
    // A lighter neutral300 colour than the field text sets it apart, and overflow is ellipsized to
    // a single line.
    Text(
        text = text,
        color = EvriLinTheme.colorPalettes.neutral300,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
        maxLines = 1,
        style = EvriLinTheme.typography.body1
    )
}

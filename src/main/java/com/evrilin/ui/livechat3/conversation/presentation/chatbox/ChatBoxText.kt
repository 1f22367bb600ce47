/*
 * Renders a chat input bar: a context button, then a rounded field that holds an attachment
 * button, a growing text field and a send or microphone button. ChatBoxText owns no text. The
 * caller passes text in and receives edits through onTextChange, while MessageTextField keeps its
 * own TextFieldValue so the cursor position survives recomposition. MessageTextField reports its
 * laid-out line count upward so ChatBoxText can shrink the background's corner radius once input
 * wraps. Whether the text is empty decides which button appears in each slot.
 */
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.MessageSendParams

/**
 * Persists only the field's text across configuration changes or process death. On restore the
 * cursor goes after the last character, so a saved "hello" comes back with selection TextRange(5)
 * and any earlier selection is dropped.
 */
private val TextFieldValueStateSaver = Saver<MutableState<TextFieldValue>, String>(
    save = { it.value.text },
    restore = { mutableStateOf(TextFieldValue(it, selection = TextRange(it.length))) }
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
    onMenuClick: () -> Unit,
) {
    // Drives every slot swap below: empty text shows the menu, attachment and mic buttons, and
    // non-empty text shows the arrow and send buttons.
    val hasText by derivedStateOf { text.isNotEmpty() }
    // Starts at 40.dp, which on the 40.dp minimum-height field gives a pill shape, and changes
    // only through onLineCountChange.
    var textBgCornerSize by remember { mutableStateOf(40.dp) }

    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With text present the left slot shows the back-arrow icon; otherwise it shows the
        // horizontal-more icon wired to onMenuClick.
        if (hasText) {
            ContextButton(
                modifier = Modifier.align(Alignment.Bottom),
                iconId = R.drawable.ic_arrow_back,
                iconTint = EvriLinTheme.colorPalettes.neutral400,
                onClick = onAddAttachmentClick
            )
        } else {
            ContextButton(
                modifier = Modifier.align(Alignment.Bottom),
                iconId = R.drawable.ic_more_hor,
                iconTint = EvriLinTheme.colorPalettes.neutral400,
                onClick = onMenuClick
            )
        }
        Spacer(Modifier.width(8.dp))

        Row(
            modifier = Modifier
                .sizeIn(minHeight = 40.dp)
                .weight(1f)
                .background(
                    color = EvriLinTheme.colorPalettes.neutral100,
                    shape = RoundedCornerShape(textBgCornerSize)
                )
                .padding(
                    start = 12.dp,
                    end = 8.dp,
                    top = 8.dp,
                    bottom = 8.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Hidden while text is present, so the text field's weight takes the freed width.
            if (!hasText) {
                AddAttachmentButton(
                    modifier = Modifier.align(Alignment.Bottom),
                    onAddAttachmentClick
                )
            }

            Spacer(Modifier.width(8.dp))
            // A count of 1 restores the pill radius and any larger count uses 20.dp, while 0
            // leaves the radius unchanged. For example, wrapping from one line to three switches
            // 40.dp to 20.dp once, because MessageTextField reports only changes.
            MessageTextField(
                modifier = Modifier.weight(1f),
                text = text,
                onTextChange = { onTextChange(it) },
                onLineCountChange = {
                    if (it == 1) textBgCornerSize = 40.dp else if (it > 1) textBgCornerSize = 20.dp
                },
            )

            Spacer(Modifier.width(8.dp))
            // With no text and canSendAudio false, the trailing slot holds nothing but the spacer.
            if (hasText) {
                SendButton(
                    modifier = Modifier.align(Alignment.Bottom),
                    onClick = onSendClick,
                    onLongClick = onSendLongClick
                )
            } else if (sendParams.canSendAudio) {
                MicButton(
                    modifier = Modifier.align(Alignment.Bottom),
                    onClick = onMicClick
                )
            }
        }
    }
}

@Composable
private fun AddAttachmentButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    SimpleIconButton(
        modifier = modifier,
        iconId = R.drawable.ic_add_circle,
        iconTint = EvriLinTheme.colorPalettes.neutral400,
        onClick = onClick
    )
}

@Composable
private fun MicButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The mic icon comes from the design module's resources rather than the app's R.
    SimpleIconButton(
        modifier = modifier,
        iconId = com.evrilin.design.R.drawable.ic_mic,
        iconTint = EvriLinTheme.colorPalettes.neutral400,
        onClick = onClick
    )
}

@Composable
private fun MessageTextField(
    modifier: Modifier,
    text: String,
    onTextChange: (String) -> Unit,
    onLineCountChange: (Int) -> Unit
) {
    // Holds text plus selection locally because the caller supplies only a String, and the
    // selection at text.length puts the cursor at the end on first display.
    var textFieldValue by rememberSaveable(saver = TextFieldValueStateSaver) {
        mutableStateOf(TextFieldValue(text, selection = TextRange(text.length)))
    }
    // Starts at 1, so a first layout of one line fires no callback and matches the initial 40.dp
    // radius.
    var lineCount by remember { mutableStateOf(1) }

    // Text changed from outside: take it over and move the cursor to the end
    if (textFieldValue.text != text) {
        textFieldValue = textFieldValue.copy(text = text, selection = TextRange(text.length))
        // Runs during composition whenever the caller's text differs, so the adopted string is
        // sent straight back through onTextChange.
        onTextChange(text)
    }

    // maxLines of 6 caps the field's visible height, and the decoration box checks the caller's
    // text rather than textFieldValue when deciding whether to show the placeholder.
    BasicTextField(
        value = textFieldValue,
        onValueChange = {
            textFieldValue = it
            onTextChange(it.text)
        },
        modifier = modifier,
        maxLines = 6,
        onTextLayout = {
            val newLineCount = it.lineCount
            if (lineCount != newLineCount) {
                // Layout runs on every edit, so comparing with the stored count limits
                // onLineCountChange to real changes in line count.
                lineCount = newLineCount
                onLineCountChange(lineCount)
            }
        },
        cursorBrush = SolidColor(EvriLinTheme.colorPalettes.brandedBlue300),
        textStyle = EvriLinTheme.typography.body1.merge(
            TextStyle(color = EvriLinTheme.colorPalettes.neutral500)
        ),
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = false,
                visualTransformation = VisualTransformation.None,
                interactionSource = remember { MutableInteractionSource() },
                isError = false,
                contentPadding = PaddingValues(),
                placeholder = { TextFieldLabel("Text message") },
            )
        }
    )
}

@Composable
internal fun TextFieldLabel(text: String) {
    // Draws the placeholder on a single line in neutral300, ellipsized when too wide; the
    // decoration box shows it only while the value is empty.
    Text(
        text = text,
        style = EvriLinTheme.typography.body1,
        color = EvriLinTheme.colorPalettes.neutral300,
        overflow = TextOverflow.Ellipsis,
        softWrap = true,
        maxLines = 1
    )
}

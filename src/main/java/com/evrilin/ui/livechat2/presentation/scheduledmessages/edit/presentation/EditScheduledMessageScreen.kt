/*
 * Renders the screen for editing a scheduled message from one view-state object, and turns user
 * actions into callbacks that the caller supplies. EditScheduleMessageScreen lays out a top bar
 * with an action button, then a message field, date and time fields side by side, a caption, and
 * an optional delete button. The private helpers build the date and time fields and the caption.
 * The screen keeps no state of its own apart from scroll position: every shown value is read from
 * vs and every interaction leaves through a lambda, so edits appear only once the caller passes
 * back an updated vs.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.DeleteButton
import com.evrilin.design.compose.component.Group
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource

/**
 * Stateless entry point. The action button's label, enabled flag and loading flag all come from
 * vs.action, so the caller controls whether saving is possible or in progress.
 */
@Composable
fun EditScheduleMessageScreen(
    vs: EditScheduledMessageScreenVs,
    onMessageChange: (String) -> Unit,
    onDeleteClick: () -> Unit,
    onActionClick: () -> Unit,
    onNavigationIconClick: () -> Unit,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit
) {
    EvriLinTheme {
        // One context resolves every TextValue via getString. It is read inside EvriLinTheme so
        // it matches the themed composition.
        val context = LocalContext.current
        // The scaffold's paddings are applied after verticalScroll, so they pad the scrolled
        // content rather than the viewport, and the extra 8dp vertical padding follows them.
        TransparentScaffold(
            topBar = {
                TopAppBar(
                    title = vs.title.getString(context),
                    onNavigationIconClick = onNavigationIconClick,
                    actions = {
                        ActionTextButton(
                            text = vs.action.title.getString(context),
                            isEnabled = vs.action.enabled,
                            isLoading = vs.action.progress,
                            onClick = onActionClick
                        )
                    }
                )
            },
            content = { paddings ->
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(paddings)
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Shows vs.message and reports each keystroke to onMessageChange. The field
                    // shows only what vs holds, so the caller must write the new text back.
                    // messageError is optional, and the safe call passes null instead of resolving
                    // a missing error.
                    TextField(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        text = vs.message,
                        errorText = vs.messageError?.getString(context),
                        placeholder = stringResource(R.string.edit_scheduled_message_text_placeholder),
                        onTextChange = onMessageChange
                    )

                    // Separates the message block from the date and time row.
                    Spacer(modifier = Modifier.height(24.dp))

                    // Both children use weight 1f, so they split the row's width equally. Their
                    // inner paddings of 8dp each add up to a 16dp gap, which matches the 16dp
                    // outer margins.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        DateField(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 16.dp, end = 8.dp),
                            date = vs.date,
                            onDateClick = onDateClick
                        )
                        TimeField(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 8.dp, end = 16.dp),
                            time = vs.time,
                            onTimeClick = onTimeClick
                        )
                    }

                    // The caller's 16dp horizontal padding is combined with the 16dp that
                    // Description adds itself, so the caption sits 32dp from each screen edge.
                    // showTsError only recolours this caption; its text always comes from
                    // vs.description.
                    Description(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        text = vs.description.getString(context),
                        isError = vs.showTsError
                    )

                    // The delete button is rendered only when vs.showDelete is true. The Group
                    // adds 24dp above it.
                    if (vs.showDelete) {
                        Group(
                            modifier = Modifier.padding(top = 24.dp)
                        ) {
                            DeleteButton(
                                title = R.string.edit_scheduled_message_delete_action_name.toTextValueResource(),
                                onClick = onDeleteClick
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Displays an already formatted date string with a calendar icon and forwards taps to onDateClick.
 * No text-change callback is passed, so the shown date changes only when the caller supplies a new
 * one.
 */
@Composable
private fun DateField(
    modifier: Modifier = Modifier,
    date: String,
    onDateClick: () -> Unit
) {
    TextField(
        modifier = modifier,
        text = date,
        placeholder = stringResource(R.string.edit_scheduled_message_date_placeholder),
        trailingIcon = { CalendarIcon() },
        onClick = onDateClick
    )
}

/**
 * Works the same way as DateField, but for the preformatted time string, with a clock icon and
 * onTimeClick.
 */
@Composable
private fun TimeField(
    modifier: Modifier = Modifier,
    time: String,
    onTimeClick: () -> Unit
) {
    TextField(
        modifier = modifier,
        text = time,
        placeholder = stringResource(R.string.edit_scheduled_message_time_placeholder),
        trailingIcon = { TimeIcon() },
        onClick = onTimeClick
    )
}

/**
 * Adds its own padding on top of the incoming modifier. The caption uses red for an error and
 * neutral grey otherwise.
 */
@Composable
private fun Description(
    modifier: Modifier = Modifier,
    text: String,
    isError: Boolean
) {
    Text(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        text = text,
        style = EvriLinTheme.typography.caption,
        color = if (isError) EvriLinTheme.colorPalettes.brandedRed300 else EvriLinTheme.colorPalettes.neutral400
    )
}

/**
 * Design-time preview with sample state. messageError is set and showDelete is true, so both the
 * error text and the delete button appear. showTsError is false, so the caption shows in its
 * normal colour.
 */
@Preview
@Composable
private fun EditScheduledMessageScreenPreview() {
    // The Box paints the onBackground colour behind the screen so that the transparent scaffold
    // has something visible behind it in the preview.
    Box(
        modifier = Modifier
            .background(
                EvriLinTheme.colors.onBackground
            )
    ) {
        // All callbacks are empty lambdas, so nothing reacts to input in the preview and the
        // fields keep their sample values.
        EditScheduleMessageScreen(
            vs = EditScheduledMessageScreenVs(
                title = "Title".toTextValueChars(),
                action = EditScheduledMessageScreenVs.Action(
                    title = "Save".toTextValueChars(), enabled = true, progress = false
                ),
                message = "sdf",
                messageError = "Error".toTextValueChars(),
                date = "31 Dec 22",
                time = "00:00",
                description = "Description".toTextValueChars(),
                showTsError = false,
                showDelete = true
            ),
            onMessageChange = {},
            onDeleteClick = {},
            onActionClick = {},
            onNavigationIconClick = {},
            onDateClick = {},
            onTimeClick = {})
    }
}

/** Trailing icon of the date field. */
@Composable
private fun CalendarIcon() = androidx.compose.material.Icon(
    painter = androidx.compose.ui.res.painterResource(R.drawable.ic_date_picker),
    contentDescription = null,
)

/** Trailing icon of the time field. */
@Composable
private fun TimeIcon() = androidx.compose.material.Icon(
    painter = androidx.compose.ui.res.painterResource(R.drawable.ic_clock_24),
    contentDescription = null,
)

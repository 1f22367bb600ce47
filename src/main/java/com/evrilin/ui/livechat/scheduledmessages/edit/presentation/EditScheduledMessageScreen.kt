/*
 * Draws the edit screen for a scheduled message from a single view state and reports every user
 * action back to the caller through lambdas. The top bar always shows the title, and it shows an
 * action button only when the state has an action. The body switches on the content type and shows
 * either a blocked notice or a form. The form has a message field that grows with its text, a date
 * field and a time field that respond to clicks rather than typing, a caption that turns red on a
 * timestamp error, and an optional delete group. The screen keeps no state of its own apart from
 * the scroll position, so the caller must feed the updated state back in after each change.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.component.DeleteButton
import com.evrilin.design.compose.component.Group
import com.evrilin.design.compose.component.TextField
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.component.EmptyView
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars as toTextValueCharsPlain
import com.evrilin.R

/**
 * Holds no state. Each callback is reachable only in one branch: onMessageChange, onDeleteClick,
 * onDateClick and onTimeClick only in the Form content, onBlockedActionClick only in Blocked
 * content, and onActionClick only when vs.action is non-null.
 */
@Composable
fun EditScheduleMessageScreen(
    vs: EditScheduledMessageScreenVs,
    onMessageChange: (String) -> Unit,
    onDeleteClick: () -> Unit,
    onActionClick: () -> Unit,
    onNavigationIconClick: () -> Unit,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit,
    onBlockedActionClick: () -> Unit,
) {
    // The theme wraps the scaffold so that Description and the other children can read
    // EvriLinTheme colours and typography.
    EvriLinTheme {
        TransparentScaffold(
            topBar = {
                AppBar(
                    title = vs.title.getString(),
                    actions = {
                        vs.action?.let {
                            // isEnabled and isLoading are passed straight from the state, so the
                            // caller must set them if the button should stop reacting while a save
                            // is running.
                            ActionTextButton(
                                text = it.title.getString(),
                                isEnabled = it.isEnabled,
                                isLoading = it.isLoading,
                                onClick = onActionClick,
                            )
                        }
                    },
                    onNavigationIconClick = onNavigationIconClick,
                )
            }
        ) { paddings ->
            when (val content = vs.content) {
                is EditScheduledMessageScreenVs.Content.Blocked -> {
                    // This branch does not apply the scaffold paddings and fills the whole content
                    // area. The lambda given to EmptyViewCallbacks2 forwards to
                    // onBlockedActionClick.
                    EmptyView(
                        modifier = Modifier.fillMaxSize(),
                        state = content.notice,
                        callbacks = EmptyViewCallbacks2({ onBlockedActionClick() }),
                    )
                }
                is EditScheduledMessageScreenVs.Content.Form -> {
                    // content has already been smart-cast to Form by the when branch, so
                    // FormContent gets the typed form directly.
                    FormContent(content, paddings, onMessageChange, onDeleteClick, onDateClick, onTimeClick)
                }
            }
        }
    }
}

@Composable
private fun FormContent(
    form: EditScheduledMessageScreenVs.Content.Form,
    paddings: PaddingValues,
    onMessageChange: (String) -> Unit,
    onDeleteClick: () -> Unit,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit
) {
    // verticalScroll comes before padding in the chain, so the scaffold insets and the extra 8dp
    // lie inside the scrolled content and scroll with it.
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .padding(paddings)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field shows form.message, and each edit goes only to onMessageChange, so the text
        // changes only when the caller puts the new text back into the state. errorText is null
        // whenever messageError is null.
        TextField(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            text = form.message,
            errorText = form.messageError?.getString(),
            placeholder = stringResource(R.string.edit_scheduled_message_text_placeholder),
            maxLines = Int.MAX_VALUE,
            onTextChange = onMessageChange,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Both fields use weight 1f, so each takes half the row. The paddings of 16+8 on the date
        // field and 8+16 on the time field leave 16dp at each outer edge and a 16dp gap between
        // the fields.
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            DateField(Modifier.weight(1f).padding(start = 16.dp, end = 8.dp), form.date, onDateClick)
            TimeField(Modifier.weight(1f).padding(start = 8.dp, end = 16.dp), form.time, onTimeClick)
        }
        // The caption text always comes from the state, and showTsError only switches its colour.
        Description(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            text = form.description.getString(),
            error = form.showTsError
        )
        // The delete group and its 24dp top spacing are left out of the layout entirely when
        // showDelete is false.
        if (form.showDelete) {
            Group(
                modifier = Modifier.padding(top = 24.dp),
                content = {
                    DeleteButton(
                        title = R.string.edit_scheduled_message_delete_action_name.toTextValueResource(),
                        onClick = onDeleteClick
                    )
                }
            )
        }
    }
}

/**
 * There is no text-change callback, only onClick, so the shown date is always the preformatted
 * string from the state (the preview uses "31 Dec 22"). A new value has to come from whatever the
 * caller opens in onDateClick.
 */
@Composable
private fun DateField(
    modifier: Modifier = Modifier,
    date: String,
    onClick: () -> Unit
) {
    TextField(
        modifier = modifier,
        text = date,
        placeholder = stringResource(R.string.edit_scheduled_message_date_placeholder),
        trailingIcon = {
            Icon(Icons.Default.ArrowDropDown, contentDescription = null)
        },
        maxLines = Int.MAX_VALUE,
        onClick = onClick
    )
}

/**
 * Same as DateField apart from the placeholder. The shown time is a preformatted string such as
 * "00:00", and clicks go to onTimeClick.
 */
@Composable
private fun TimeField(
    modifier: Modifier = Modifier,
    time: String,
    onClick: () -> Unit
) {
    TextField(
        modifier = modifier,
        text = time,
        placeholder = stringResource(R.string.edit_scheduled_message_time_placeholder),
        trailingIcon = {
            Icon(Icons.Default.ArrowDropDown, contentDescription = null)
        },
        maxLines = Int.MAX_VALUE,
        onClick = onClick
    )
}

/**
 * The modifier passed in from FormContent already has 16dp horizontal padding, and this adds
 * another 16dp, so the caption text starts 32dp from each edge.
 */
@Composable
private fun Description(
    modifier: Modifier = Modifier,
    text: String,
    error: Boolean
) {
    // error false gives neutral400 and true gives brandedRed300.
    val color = if (!error) {
        EvriLinTheme.colorPalettes.neutral400
    } else {
        EvriLinTheme.colorPalettes.brandedRed300
    }
    Text(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        text = text,
        color = color,
        style = EvriLinTheme.typography.caption,
    )
}


/**
 * The form preview sets messageError to "Error" and showDelete to true, so the message error text
 * and the delete group both appear alongside the action button.
 */
@Preview
@Composable
private fun EditScheduledMessageScreenPreview() {
    Box(modifier = Modifier.background(EvriLinTheme.colors.onBackground), contentAlignment = Alignment.TopStart) {
        EditScheduleMessageScreen(
            vs = EditScheduledMessageScreenVs(
                title = "Title".toTextValueChars(),
                action = EditScheduledMessageScreenVs.Action(
                    title = "Save".toTextValueChars(),
                    isEnabled = true,
                    isLoading = false,
                ),
                content = EditScheduledMessageScreenVs.Content.Form(
                    message = "sdf",
                    messageError = "Error".toTextValueChars(),
                    date = "31 Dec 22",
                    time = "00:00",
                    description = "Description".toTextValueChars(),
                    showTsError = false,
                    showDelete = true,
                )
            ),
            onMessageChange = {},
            onDeleteClick = {},
            onActionClick = {},
            onNavigationIconClick = {},
            onDateClick = {},
            onTimeClick = {},
            onBlockedActionClick = {},
        )
    }
}

/**
 * action is null here, so the app bar has no action button. The notice texts use toTextValueChars
 * from com.evrilin.design.value, imported under an alias so it does not clash with the v2 function
 * used for the screen's own title.
 */
@Preview
@Composable
private fun EditScheduledMessageBlockedPreview() {
    Box(modifier = Modifier.background(EvriLinTheme.colors.onBackground), contentAlignment = Alignment.TopStart) {
        EditScheduleMessageScreen(
            vs = EditScheduledMessageScreenVs(
                title = "Title".toTextValueChars(),
                action = null,
                content = EditScheduledMessageScreenVs.Content.Blocked(
                    notice = EmptyVs2(
                        icon = com.evrilin.design.R.drawable.img_update.toImageValue(),
                        title = "Blocked".toTextValueCharsPlain(),
                        subtitle = "Upgrade".toTextValueCharsPlain(),
                        button = TextButtonVs(
                            text = "Upgrade".toTextValueCharsPlain(),
                            variant = VariantDefaults.Primary.blue
                        )
                    )
                )
            ),
            onMessageChange = {},
            onDeleteClick = {},
            onActionClick = {},
            onNavigationIconClick = {},
            onDateClick = {},
            onTimeClick = {},
            onBlockedActionClick = {},
        )
    }
}

/*
 * Compose UI for editing a scheduled message. ScreenContent builds a scaffold whose top bar holds
 * a close button, the title and an optional action button, then switches on vs.content: Blocked
 * shows a full-size notice, and Form goes to EditFormContent. EditFormContent stacks the message
 * field, a row with DateField and TimeField, StatusText and an optional delete button in a
 * scrolling column. All data comes in through the view state and every user input leaves through
 * the callback parameters, so the only state held here is the scroll position.
 */
package app.automation.buttons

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
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import components.BlockedContent
import components.ButtonItem
import components.CloseButton
import components.ExpandableTextField
import components.StyledText
import components.TextButton
import components.TopAppBar
import resources.asString
import theme.ThemedSurface
import theme.defaultShapes

@Composable
internal fun ScreenContent(
    vs: EditScheduledMessageScreenVs,
    onMessageChange: (String) -> Unit,
    onBackPressed: () -> Unit,
    onDeleteClick: () -> Unit,
    onTimeClick: () -> Unit,
    onDateClick: () -> Unit,
    onBlockedActionClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    ThemedSurface {
        // The scaffold padding reaches only the form branch; the blocked notice ignores it and
        // fills the whole size.
        Scaffold(
            scaffoldState = rememberScaffoldState(),
            topBar = {
                TopAppBar(
                    backgroundColor = defaultShapes.current.toolbarBackgroundColor(),
                    navigationIconExtension = { CloseButton(onClick = onBackPressed) },
                    title = { StyledText(vs.title) },
                    actionIconExtension = if (vs.action != null) {
                        {
                            // vs.action is smart-cast to non-null inside this lambda because of
                            // the null check just above.
                            TextButton(
                                text = vs.action.title,
                                onClick = if (vs.content is Blocked) {
                                    // The same button is routed by content type: a Blocked screen
                                    // calls onBlockedActionClick, and a Form calls onActionClick.
                                    onBlockedActionClick
                                } else {
                                    onActionClick
                                },
                                enabled = vs.action.isEnabled,
                                modifier = Modifier
                                    .padding(end = 8f.dp)
                                    .testTag(vs.action.tag),
                            )
                        }
                    } else null,
                    elevation = -1f.dp,
                    contentPadding = PaddingValues(0f.dp),
                )
            },
            backgroundColor = Color.Transparent,
        ) { padding ->
            when (val content = vs.content) {
                is Blocked -> BlockedContent(
                    notice = content.notice,
                    modifier = Modifier
                        .fillMaxSize(),
                )

                is Form -> EditFormContent(
                    form = content,
                    contentPadding = padding,
                    onMessageChange = onMessageChange,
                    onDeleteClick = onDeleteClick,
                    onDateClick = onDateClick,
                    onTimeClick = onTimeClick,
                )
            }
        }
    }
}

@Composable
internal fun EditFormContent(
    form: Form,
    contentPadding: PaddingValues,
    onMessageChange: (String) -> Unit,
    onDeleteClick: () -> Unit,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit,
) {
    // Remembered, so the scroll position survives the recompositions caused by each message edit.
    val scrollState = rememberScrollState()
    // verticalScroll comes before the padding modifiers, so the scaffold insets and the extra 8 dp
    // sit inside the scrolled content and move with it.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .padding(contentPadding)
            .padding(vertical = 8f.dp),
    ) {
        // A null messageError means no error is shown; asString resolves the Text into a display
        // string during composition.
        ExpandableTextField(
            modifier = Modifier
                .padding(horizontal = 16f.dp, vertical = 8f.dp),
            inputText = form.message,
            hint = stringResource(R.string.edit_scheduled_message_text_placeholder),
            error = form.messageError?.asString(),
            onValueChange = onMessageChange,
        )
        Spacer(modifier = Modifier.height(24f.dp))
        // Each field takes weight 1f, so they split the width evenly; the 16/8 and 8/16 dp
        // paddings give 16 dp at each screen edge and an 8 + 8 = 16 dp gap between the fields.
        Row(modifier = Modifier.fillMaxWidth()) {
            DateField(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16f.dp, end = 8f.dp),
                date = form.date,
                onClick = onDateClick,
            )
            TimeField(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8f.dp, end = 16f.dp),
                time = form.time,
                onClick = onTimeClick,
            )
        }
        // StatusText adds its own 16 dp horizontal padding on top of the 16 dp here, so the text
        // is inset 32 dp from each edge. showTsError changes only the colour; the description is
        // shown either way.
        StatusText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16f.dp),
            text = form.description.asString(),
            isError = form.showTsError,
        )
        // The delete button is only composed when the form sets showDelete.
        if (form.showDelete) {
            ButtonItem(
                modifier = Modifier
                    .padding(top = 24f.dp),
            ) {
                TextButton(
                    text = stringResource(R.string.action_delete),
                    onClick = onDeleteClick,
                )
            }
        }
    }
}

@Composable
internal fun DateField(
    modifier: Modifier,
    date: String,
    onClick: () -> Unit,
) {
    // No onValueChange is passed, so the field is driven only by onClick and displays the
    // preformatted date string.
    ExpandableTextField(
        modifier = modifier,
        inputText = date,
        hint = stringResource(R.string.edit_scheduled_message_date_placeholder),
        trailingIcon = {
            Icon(painter = painterResource(R.drawable.ic_date_picker), contentDescription = null)
        },
        onClick = onClick,
    )
}

@Composable
internal fun TimeField(
    modifier: Modifier,
    time: String,
    onClick: () -> Unit,
) {
    // Same as DateField, but with the time string, the time placeholder and a clock icon.
    ExpandableTextField(
        modifier = modifier,
        inputText = time,
        hint = stringResource(R.string.edit_scheduled_message_time_placeholder),
        trailingIcon = {
            Icon(painter = painterResource(R.drawable.ic_clock_24), contentDescription = null)
        },
        onClick = onClick,
    )
}

@Composable
internal fun StatusText(
    modifier: Modifier,
    text: String,
    isError: Boolean,
) {
    // isError chooses between the theme's error and normal text colours.
    Text(
        text = text,
        style = MaterialTheme.typography.bodySmall,
        color = if (isError) defaultShapes.current.errorTextColor()
        else defaultShapes.current.textColor(),
        modifier = modifier
            .padding(horizontal = 16f.dp, vertical = 8f.dp),
    )
}

/*
 * Renders one of several Compose screens from a single holder whose untyped state, callback slots
 * and integer kind are filled in by the constructors. Each secondary constructor fixes the kind
 * and puts its typed lambdas into the shared slots, sometimes under other slot names. invoke then
 * branches on the kind and casts each slot back to the type that branch expects. The kind must
 * match what was stored, because the casts trust it. The button settings branch builds a caption
 * field with validation, an action picker and an optional delete row from the settings state.
 */
package app.automation.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.automation.buttons.settings.ActionOptions
import app.automation.buttons.settings.ButtonSettingsAction
import evrilin.automation.buttonsettings.ButtonSettingsVs
import app.design.composables.ListItemView
import app.design.icon.IconVs
import app.list.item.ListItemVs
import app.snippets.SnippetList
import app.snippets.Toolbar
import app.snippets.edit.SnippetContent
import app.snippets.edit.SnippetEditState
import app.snippets.edit.SnippetForm
import app.snippets.edit.renderSnippetContent
import app.snippets.edit.renderSnippetForm
import app.state.ListState
import app.caption.CaptionError
import app.ui.error.ErrorCallbacks
import app.ui.error.ErrorView
import app.ui.error.ErrorVs
import app.ui.header.CountBadge
import app.ui.header.HeaderIcon
import app.ui.header.TitleBlock
import app.ui.input.ClearButton
import app.ui.input.TextInput
import app.ui.theme.LocalColors
import com.evrilin.R
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.imageResource
import com.evrilin.design.value.textResource

/**
 * Composable content for several screens; the kind selects which one is shown.
 */
@Suppress("UNCHECKED_CAST")
internal class ButtonSettingsContent(
    private val state: Any?,
    private val onClick: Any?,
    private val onBack: Any?,
    private val onEdit: Any?,
    private val onDelete: Function<*>,
    private val onSelect: Any?,
    private val kind: Int,
) {

    /**
     * Kind 2: the onDelete and onSelect lambdas take an ErrorVs and become the two error callbacks
     * of the list screen's error view. onEdit, onBack and onClick go to the snippet list.
     */
    constructor(
        state: ListState<*>,
        onEdit: (String, String) -> Unit,
        onBack: () -> Unit,
        onClick: (String) -> Unit,
        onDelete: (ErrorVs) -> Unit,
        onSelect: (ErrorVs) -> Unit,
    ) : this(state, onClick, onBack, onEdit, onDelete, onSelect, 2)

    /**
     * Kind 3: all five lambdas keep their slot names and go to the snippet form or to the snippet
     * content renderer.
     */
    constructor(
        state: SnippetEditState,
        onClick: (String) -> Unit,
        onEdit: (String) -> Unit,
        onDelete: (String) -> Unit,
        onBack: () -> Unit,
        onSelect: (String) -> Unit,
    ) : this(state, onClick, onBack, onEdit, onDelete, onSelect, 3)

    /**
     * Kind 4: the slot names differ from their use in invoke. onClick carries caption edits,
     * onSelect carries action picks, onEdit is the delete tap and onDelete clears the caption.
     */
    constructor(
        state: ButtonSettingsVs,
        onClick: (String) -> Unit,
        onSelect: (ButtonSettingsAction) -> Unit,
        onBack: () -> Unit,
        onEdit: () -> Unit,
        onDelete: () -> Unit,
    ) : this(state, onClick, onBack, onEdit, onDelete, onSelect, 4)

    /**
     * content is untyped. Kinds 0, 2 and 3 cast it to PaddingValues, so passing anything else
     * there throws ClassCastException. Kinds 1 and 4 ignore it.
     */
    @Composable
    operator fun invoke(content: Any) {
        // Kinds 2, 3 and 4 are set by the secondary constructors. Kinds 0 and 1 can only come from
        // the primary constructor. Any value not listed, including 4, falls to the button settings
        // branch.
        when (kind) {
            0 -> {
                val screenState = state as FeedCommentState
                val onAction = onClick as (FeedCommentAction) -> Unit
                val onBack = onBack as () -> Unit
                val onEdit = onEdit as () -> Unit
                val onDelete = onDelete as () -> Unit
                val onRetry = onSelect as () -> Unit
                // The retry callback comes from the onSelect slot and is wrapped in a new lambda
                // before it is handed to ErrorCallbacks.
                val paddingValues = content as PaddingValues
                when (val screenContent = screenState.content) {
                    is FeedCommentParams -> FeedCommentBody(
                        screenContent,
                        paddingValues,
                        onAction,
                        onBack,
                        onEdit,
                        onDelete,
                    )
                    is FeedCommentError -> ErrorView(
                        Modifier.fillMaxSize(),
                        screenContent.error,
                        ErrorCallbacks({ onRetry() }),
                    )
                }
            }
            1 -> {
                // In this branch every slot holds header data rather than a callback. state holds
                // optional trailing content, onClick and onBack hold the title and subtitle,
                // onEdit holds the icon and onSelect holds an optional count.
                val trailingContent = state as (@Composable () -> Unit)?
                val title = onClick as String
                val subtitle = onBack as String
                val icon = onEdit as HeaderIcon
                val titleContent = onDelete as @Composable () -> Unit
                val count = onSelect as Int?
                Column {
                    Spacer(Modifier.size(16.dp))
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TitleBlock(Modifier.weight(1f), title, subtitle, icon, titleContent)
                        // With a null count the title block takes the whole row width through its
                        // weight, and neither the badge nor its spacer is drawn.
                        if (count != null) {
                            Spacer(Modifier.size(16.dp))
                            CountBadge(count)
                        }
                    }
                    // The header always has 16dp spacers above and below. A third spacer is added
                    // only when trailing content exists, placed between the row and that content.
                    if (trailingContent != null) {
                        Spacer(Modifier.size(16.dp))
                        trailingContent()
                    }
                    Spacer(Modifier.size(16.dp))
                }
            }
            2 -> {
                val listState = state as ListState<*>
                val paddingValues = content as PaddingValues
                when (listState) {
                    // An empty list shows only the toolbar and ignores the padding. The data
                    // branch applies the padding to the list.
                    ListState.Empty -> Toolbar()
                    is ListState.Data -> SnippetList(
                        Modifier.padding(paddingValues),
                        listState.data as List<Nothing>,
                        onEdit as (String, String) -> Unit,
                        onBack as () -> Unit,
                        onClick as (String) -> Unit,
                    )
                    is ListState.Error -> ErrorView(
                        error = listState.message,
                        callbacks = ErrorCallbacks(
                            onDelete as (ErrorVs) -> Unit,
                            onSelect as (ErrorVs) -> Unit,
                        ),
                    )
                }
            }
            // The form renderer gets four callbacks. The content renderer gets only the onSelect
            // callback, together with the padding and the content's data.
            3 -> {
                val editState = state as SnippetEditState
                val paddingValues = content as PaddingValues
                when (val editContent = editState.content) {
                    is SnippetForm -> renderSnippetForm(
                        editContent,
                        paddingValues,
                        onClick as (String) -> Unit,
                        onEdit as (String) -> Unit,
                        onDelete as (String) -> Unit,
                        onBack as () -> Unit,
                    )
                    is SnippetContent -> renderSnippetContent(
                        paddingValues,
                        editContent.data,
                        onSelect as (String) -> Unit,
                    )
                }
            }
            else -> {
                // A state of any other type throws ClassCastException here, which happens when the
                // kind is unlisted but the state is not button settings.
                val vs = state as ButtonSettingsVs
                val onCaptionChange = onClick as (String) -> Unit
                val onActionSelect = onSelect as (ButtonSettingsAction) -> Unit
                val onActionBack = onBack as () -> Unit
                val onDeleteClick = onEdit as () -> Unit
                val onClearCaption = onDelete as () -> Unit
                val caption = vs.caption
                val errors = vs.errors
                Column {
                    val title = stringResource(R.string.automation_button_settings_button_title)
                    // Too long wins over empty. If errors contain both, for example, only the too
                    // long message is shown, and if they contain neither, the field has no error.
                    val error = if (errors.contains(CaptionError.TooLongCaption)) {
                        stringResource(R.string.automation_button_settings_error_title_too_long)
                    } else if (errors.contains(CaptionError.EmptyCaption)) {
                        stringResource(R.string.automation_button_settings_error_title_empty)
                    } else {
                        null
                    }
                    // The clear button receives the current caption as well as the clear callback.
                    // Each edit goes straight to onCaptionChange, so the displayed value only
                    // changes when the caller supplies a new state.
                    TextInput(
                        modifier = Modifier.padding(16.dp),
                        value = caption,
                        error = error,
                        label = title,
                        maxLength = 20,
                        trailingIcon = { ClearButton(caption, onClearCaption) },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        onValueChange = onCaptionChange,
                    )
                    Text(
                        text = stringResource(R.string.automation_button_settings_button_action_title),
                        modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp),
                        color = LocalColors.current.textSecondary,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // The current action item is copied with a neutral card background and zero
                    // bottom margin, so it sits directly above the action options. No click
                    // handler is passed for it.
                    ListItemView(
                        vs = vs.action.copy(
                            group = CardGroup(
                                background = ColorValue.Resource(R.color.neutral_100),
                                bottomMargin = 0,
                            ),
                        ),
                    )
                    // ActionOptions receives the same error set as the caption field, so it can
                    // also react to validation errors.
                    ActionOptions(onActionSelect, onActionBack, vs.actionOptions, vs.errors)
                    // The delete row appears only when the state allows deletion. It sits 24dp
                    // below the options, and tapping it calls the callback stored in the onEdit
                    // slot.
                    if (vs.isAbleToDelete) {
                        Spacer(Modifier.height(24.dp))
                        ListItemView(
                            vs = ListItemVs(
                                group = CardGroup(background = ColorValue.Resource(R.color.branded_red_100)),
                                title = textResource(
                                    R.string.automation_button_settings_delete,
                                    style = TextStyle(color = ColorValue.Resource(R.color.branded_red_300)),
                                ),
                                icon = IconVs(
                                    image = imageResource(
                                        R.drawable.ic_delete,
                                        ColorValue.Resource(R.color.branded_red_300),
                                    ),
                                ),
                            ),
                            onClick = onDeleteClick,
                        )
                    }
                }
            }
        }
    }
}

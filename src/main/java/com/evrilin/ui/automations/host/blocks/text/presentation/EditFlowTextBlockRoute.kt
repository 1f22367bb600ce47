package com.evrilin.ui.automations.host.blocks.text.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evrilin.design.compose.ImmutableList
import com.evrilin.ex.collectAsStateLifecycleAware

/**
 * EditFlowTextBlockFragment's screen: the built EditFlowTextBlockScreen fed from the view model's edited block
 * (pendingEvents) and wired to its members. Called without arguments, the view model is the fragment's own one
 * (the ComposeView's ViewModelStoreOwner is the fragment, which created it in onCreate under the default key).
 * Mapping as the R8 text-block pieces show it (app/ui/screens2/EffectSuspendLambda handleTextBlock): save enabled
 * only for a non-empty text; buttons only with the keyboard enabled (else null, which hides the button section).
 */
@Composable
fun EditFlowTextBlockRoute(viewModel: EditFlowTextBlockViewModel = viewModel()) {
    val block = viewModel.pendingEvents.collectAsStateLifecycleAware().value ?: return
    EditFlowTextBlockScreen(
        text = block.value.orEmpty(),
        keyboard = if (viewModel.keyboardEnabled) {
            ImmutableList(block.keyboard.mapIndexed { index, button -> button.toVs(index) })
        } else {
            null
        },
        saveEnabled = !block.value.isNullOrEmpty(),
        editMode = viewModel.editMode,
        maxChars = block.channelId.toMaxCharCount(),
        onNavigationIconClick = { viewModel.onBackPressed() },
        onTextChange = viewModel::onTextChange,
        onAddClick = viewModel::onAddButtonClick,
        onButtonClick = viewModel::onButtonClick,
        onDeleteClick = viewModel::onDeleteClick,
        onActionClick = viewModel::onSaveClick,
    )
}

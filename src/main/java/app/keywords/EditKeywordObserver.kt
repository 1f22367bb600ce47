/*
 * Routes each value the fragment observes to a handler picked by kind. Kind 0 applies actions to
 * the keyword chip group or opens the discard dialog, and kinds 1 and 3 bind condition text or add
 * chips. Kind 2 switches among the content, empty and loading views, and kinds 4 and 5 drive the
 * keyword input's error and end icon and the next button. Any other kind reads a GlobalAction from
 * a Bundle. Kinds 1 to 5 ignore null input, and kind 4 sets fragment.initial, which
 * KeywordInputWatcher reads on every text change.
 */
package app.keywords

import android.graphics.drawable.Drawable
import android.os.Bundle
import app.bundle.util.AppUtils
import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.action.Action
import com.evrilin.ui.action.ActionHandling
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordAction
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordFragment
import discarddialog.DiscardChangesDialog
import app.core2.FeedbackHelpers
import app.emptystate.EmptyViewStates
import errors.ErrorReporter2
import fragmentutil.FragmentUtils
import app.keyword.edition.KeywordRuleVs
import app.keyword.edition.KeywordsCountVs
import app.keyword.edition.NextActionState
import loadstate.Action2
import app.ui.result2.Data
import app.ui.result2.Error
import app.ui.result2.LoadingState
import textutil.StringUtils2
import app.ui.util2.UiUtils

/**
 * Observer callbacks of [EditKeywordFragment]; [kind] selects which observed value is handled.
 */
class EditKeywordObserver(
    val fragment: EditKeywordFragment,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Only kind 2 passes its handler's result back; every other kind returns Unit. Any kind
     * outside 0 to 5 is treated as a Bundle.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                stepImpl0(input)
                return Unit
            }
            1 -> {
                stepImpl1(input)
                return Unit
            }
            2 -> {
                return stepImpl2(input)
            }
            3 -> {
                stepImpl3(input)
                return Unit
            }
            4 -> {
                stepImpl4(input)
                return Unit
            }
            5 -> {
                stepImpl5(input)
                return Unit
            }
            else -> {
                stepImpl6(input)
                return Unit
            }
        }
    }

    private fun stepImpl0(input: Any?) {
        val action = input as Action
        when (action) {
            is EditKeywordAction.Add -> {
                fragment.addChip(action.index, action.keyword)
            }
            is EditKeywordAction.Remove -> {
                fragment.keywordsGroup.removeViewAt(action.index)
            }
            is EditKeywordAction.AddAndRemove -> {
                // The old chip is removed before the new one is added, so newIndex is applied to
                // the group as it stands after the removal.
                fragment.keywordsGroup.removeViewAt(action.oldIndex)
                fragment.addChip(action.newIndex, action.keyword)
            }
            is EditKeywordAction.ShowDiscardDialog -> {
                val it = fragment
                // The keyboard is hidden before the discard dialog is shown.
                FragmentUtils.hideKeyboard(it)
                DiscardChangesDialog().show(it.getChildFragmentManager(), "confirm_discard_changes")
            }
            else -> {
                // Actions outside the four keyword cases go to the shared action handler.
                ActionHandling.handleAction(fragment, action, null)
            }
        }
    }

    private fun stepImpl1(input: Any?) {
        if (input != null) {
            TextViewBinder.bindText(fragment.conditionValue, input as TextValue, false, 14)
        }
    }

    // Returns null only when the state matches none of the known branches.
    private fun stepImpl2(input: Any?): Any? {
        // A null state leaves every view unchanged and returns Unit.
        if (input != null) {
            when (val action2 = input as Action2) {
                is Data -> {
                    // Data shows the content, binds the condition, adds the chips, focuses the
                    // input and opens the keyboard, then hides the empty and loading views.
                    UiUtils.setVisibleAnimated(fragment.contentView, false)
                    val it = action2.value as KeywordRuleVs
                    TextViewBinder.bindText(fragment.conditionValue, it.condition, false, 14)
                    fragment.addKeywordChips(it.keywords)
                    fragment.keywordInputEt.requestFocus()
                    FragmentUtils.showKeyboard(fragment, fragment.keywordInputEt)
                    UiUtils.setVisibilityAnimated(fragment.emptyView, 8, false)
                    UiUtils.setVisibilityAnimated(fragment.loadingView, 8, false)
                }
                is Error -> {
                    // Error hides content and loading and fills the empty view from the error's
                    // data with the fragment's empty view callbacks.
                    UiUtils.setVisibilityAnimated(fragment.contentView, 8, false)
                    UiUtils.setVisibleAnimated(fragment.emptyView, false)
                    val it = fragment
                    EmptyViewStates.showState(
                        it.emptyView,
                        action2.data,
                        it.emptyViewCallbacks,
                    )
                    UiUtils.setVisibilityAnimated(fragment.loadingView, 8, false)
                }
                // LoadingState is matched by equality as a single object and shows only the
                // loading view.
                LoadingState -> {
                    UiUtils.setVisibilityAnimated(fragment.contentView, 8, false)
                    UiUtils.setVisibilityAnimated(fragment.emptyView, 8, false)
                    UiUtils.setVisibleAnimated(fragment.loadingView, false)
                }
                else -> {
                    ErrorReporter2.noBranchMatched()
                    return null
                }
            }
        }
        return Unit
    }

    private fun stepImpl3(input: Any?) {
        if (input != null) {
            // The cast to List<String> is unchecked, so element types are not verified at runtime.
            fragment.addKeywordChips(input as List<String>)
        }
    }

    private fun stepImpl4(input: Any?) {
        if (input != null) {
            val keywordCount = input as KeywordsCountVs
            val limitReached = keywordCount.limitReached
            val textInputLayout = fragment.keywordInputLayout
            val label = keywordCount.label
            // A null label clears the input's error text; otherwise the label is resolved against
            // the fragment's context.
            textInputLayout.setError(
                if (label != null) label.getString(fragment.requireContext()) else null,
            )
            var drawable: Drawable? = null
            // The tinted add icon is shown only while the limit is not reached and the input text
            // is not blank. Otherwise the end icon is set to null.
            if (!limitReached) {
                val editable = fragment.keywordInputEt.getText()
                if (editable != null && !StringUtils2.isBlank(editable)) {
                    val drawable2 = FragmentUtils.getDrawable(fragment, R.drawable.ic_add_circle)
                    if (drawable2 != null) {
                        drawable = FeedbackHelpers.tintDrawable(
                            drawable2,
                            textInputLayout.getContext().getColor(R.color.branded_blue_300),
                        )
                    }
                }
            }
            textInputLayout.setEndIconDrawable(drawable)
            // KeywordInputWatcher reads this flag to decide whether to show the add icon while the
            // user types.
            fragment.initial = !limitReached
        }
    }

    private fun stepImpl5(input: Any?) {
        if (input != null) {
            val nextActionState = input as NextActionState
            val nextButton = fragment.nextBtn
            nextButton.setProgress(nextActionState.inProgress)
            nextButton.setEnabled(nextActionState.enabled)
        }
    }

    private fun stepImpl6(input: Any?) {
        val globalAction = AppUtils.getParcelableCompat(
            (input as Bundle),
            GlobalAction::class.java,
            "GLOBAL_EXCEPTION_DIALOG_KEY",
        ) as GlobalAction?
        if (globalAction != null) {
            // Runs only when the Bundle holds a GlobalAction under this key.
            fragment.viewModel.globalActionHandler.execute(globalAction)
        }
    }
}

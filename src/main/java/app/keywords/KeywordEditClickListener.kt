/*
 * Handles clicks for several keyword-editing views, choosing the action by pos. Position 0 goes
 * back. Position 1 emits a save request and tracks the Next click. Position 2 opens the condition
 * menu, built from the current condition, and tracks the click. Any other position adds the
 * trimmed text from the keyword input as a new keyword. Every branch reads fragment.viewModel when
 * clicked.
 */
package app.keywords

import android.view.View
import app.collections.singleItemList
import app.keyword.KeywordSaveParams
import app.navigation.emitCommand
import app.text.trimmed
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.ui.automations.keywords.edit.domain.KeywordRuleBo
import com.evrilin.ui.automations.keywords.edit.presentation.EditKeywordFragment
import com.evrilin.ui.menu.CustomMenuArgs
import com.mobile.analytics.generated.EditKeywords

class KeywordEditClickListener(
    private val fragment: EditKeywordFragment,
    private val pos: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (pos) {
            0 -> fragment.viewModel.onBackPressed()
            1 -> {
                val viewModel = fragment.viewModel
                val saveEvents = viewModel.saveEvents
                val pageId = viewModel.pageId
                val triggerId = viewModel.triggerId
                val channelId = viewModel.channelId
                val keywords = viewModel.keywords
                val condition = viewModel.condition
                // Saving is requested through the saveEvents stream rather than called directly.
                // The current condition and keywords are wrapped as one KeywordRuleBo in a
                // single-item list.
                saveEvents.tryEmit(
                    KeywordSaveParams(
                        pageId,
                        triggerId,
                        channelId,
                        singleItemList(KeywordRuleBo(condition, keywords)),
                    )
                )
                // The click is tracked right after the emit, with no check that the save went
                // through.
                viewModel.analytics.track(
                    EditKeywords.Next.ClickedEvent(
                        viewModel.pageId.toAccountIdParam(),
                        viewModel.isEdit().toIsEditParam(),
                    )
                )
            }
            2 -> {
                val viewModel = fragment.viewModel
                val args = CustomMenuArgs(
                    "select_keyword_condition",
                    items = conditionMenuItems(viewModel.condition),
                )
                // The menu items come from the current condition, so the menu reflects what is
                // already selected.
                emitCommand(viewModel, OpenConditionMenu(args))
                viewModel.analytics.track(
                    EditKeywords.Condition.ClickedEvent(
                        viewModel.pageId.toAccountIdParam(),
                        viewModel.isEdit().toIsEditParam(),
                    )
                )
            }
            else -> with(fragment.keywordInputEt) {
                // Whitespace-only input is ignored and the field is left as it is. For example, "
                // sale " clears the field and adds "sale".
                val inputText = text.trimmed().toString()
                if (inputText.isNotEmpty()) {
                    // The field is cleared before the keyword is handed to the view model.
                    text.clear()
                    fragment.viewModel.addKeyword(inputText)
                }
            }
        }
    }
}

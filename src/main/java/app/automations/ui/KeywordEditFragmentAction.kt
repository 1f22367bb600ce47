/*
 * Serves as a lambda for the keyword editing fragment, and kind selects what it does. With kind 0
 * it builds a KeywordEditViewModel from the fragment's arguments and from providers taken from its
 * factory. With kind 1 it forwards a back press to the fragment's view model and returns false.
 * Any other kind returns that view model.
 */
package app.automations.ui

import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.keywords.edit.v2.presentation.EditKeywordFragmentV2

class KeywordEditFragmentAction(
    private val fragment: EditKeywordFragmentV2,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val argsHolder = fragment.formViewModelProvider
                val factory = fragment.factory
                // Only works if the fragment's factory is a KeywordEditStateHolder. Each
                // dependency provider is resolved with get() once, at the moment the view model is
                // created.
                val dependencies = (factory as KeywordEditStateHolder).state

                return KeywordEditViewModel(
                    (argsHolder.value as EditKeywordFragmentV2Args).fieldArgs.pageId,
                    (argsHolder.value as EditKeywordFragmentV2Args).fieldArgs.ruleId,
                    (argsHolder.value as EditKeywordFragmentV2Args).fieldArgs.channelId,
                    if ((argsHolder.value as EditKeywordFragmentV2Args).fieldArgs.ruleId != null) EditMode.EDIT else EditMode.CREATION,
                    dependencies.conditionFlow.get(),
                    dependencies.modeFlow.get(),
                    dependencies.eventCollector.get(),
                    dependencies.titleFlow.get(),
                    dependencies.errorFlow.get()
                )
            }

            1 -> {
                fragment.viewModel.onBackPressed()
                return false
            }
            else -> return fragment.viewModel
        }
    }
}

/*
 * Callback that loads a fetched keyword's first rule into the keyword edit view model, seeding the
 * initial values and then the edit state.
 */
package app.automations.ui

import com.evrilin.ui.automations.keywords.edit.domain.KeywordRuleBo
import app.keyword2.KeywordBo
import kotlin.collections.IndexedValue
import kotlinx.coroutines.flow.update

class ApplyKeywordRuleLambda(
    private val viewModel: KeywordEditViewModel
) : suspend (KeywordBo) -> Unit {
    override suspend operator fun invoke(item: KeywordBo) {
        // Throws if the item has no rules, or if its first rule is not a KeywordRuleBo.
        val rule = item.keywordRules.first() as KeywordRuleBo
        viewModel.apply {
            initialCondition = rule.condition
            // The initial fields are set before the state update, so they already hold the loaded
            // rule when the new state is emitted.
            initialKeywords = rule.keywords
            // The state is wrapped with an index that grows on every update
            stateFlow.update { value ->
                IndexedValue(
                    value.index + 1,
                    value.value.copy(
                        ruleId = item.id,
                        condition = rule.condition,
                        keywords = rule.keywords,
                    )
                )
            }
        }
    }
}

/*
 * Turns a combined list and boolean into UI state for one of two view models, choosing the branch
 * by the runtime type of the view model it was built with. For LanviNiaViewModel it posts an
 * enabled flag and then either a screen list (info, toggle row, header, starter rows) or an error
 * state with the empty-state config. For any other view model it posts up to six smart segments,
 * plus a More entry when there are more than six, to that model's dialog LiveData.
 */
package lanvinia

import app.audience.AudienceViewModel
import app.base.BaseViewModel
import app.lanvinia.ConversationStarterModel
import com.evrilin.design.item.list.ListItemVs
import evrolin.EvroLin
import app.ui.result.ScreenResultState
import automations.starter.items.ConversationStarterItemVs
import com.evrilin.R
import com.evrilin.design.base.group.card.CardGroup
import com.evrilin.design.base.group.card.NestedCardGroup
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.charsText
import com.evrilin.design.value.imageResource
import com.evrilin.design.value.resourceText
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.presentation.vs.SmartSegmentVs

/**
 * Implements the suspend function type directly, so an instance can be passed as the combine
 * callback in LanviNiaViewModel.
 */
class StartersContentLambda(
    private val viewModel: BaseViewModel
) : suspend (List<*>, Boolean) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(starters: List<*>, enabled: Boolean) {
        // Any view model other than LanviNiaViewModel is cast to AudienceViewModel.
        // The list element type must match that view model, because the unchecked list cast only
        // fails when an element is read.
        when (viewModel) {
            is LanviNiaViewModel -> {
                bindCsSource(viewModel, starters as List<ConversationStarterModel>, enabled)
            }

            else -> {
                bindSmartSegmentSource(viewModel as AudienceViewModel, starters as List<SmartSegmentBo>, enabled)
            }
        }
    }

    private fun bindCsSource(
        viewModel: LanviNiaViewModel,
        starters: List<ConversationStarterModel>,
        enabled: Boolean
    ) {
        // The flag counts every starter, including those pending deletion: three starters give
        // true, and four or more give false.
        viewModel.enabledMutable.k(starters.size < 4)
        viewModel.mutableStarters.k(
            when (starters.isNotEmpty()) {
                true -> {
                    val items = mutableListOf<Any>()
                    // The list is built in a fixed order: limit info, the enable toggle row, the
                    // header, then the starter rows.
                    items.add(LanviNiaScreenDefaults.limitInfo)
                    items.add(
                        ListItemVs(
                            uniqueId = "enable",
                            payload = starters,
                            sideVs = EvroLin(
                                data = starters,
                                checked = enabled
                            ),
                            startItemVs = NestedCardGroup(
                                uniqueId = "enable",
                                items = listOf(
                                    CardGroup(
                                        uniqueId = "enable",
                                        color = ColorValue.Resource(R.color.neutral_100)
                                    )
                                )
                            ),
                            title = resourceText(R.string.automations_conversation_starters_action_enable)
                        )
                    )
                    items.add(LanviNiaScreenDefaults.headerConfig)
                    // Indices are assigned after filtering, so for [A pending, B, C], B gets order
                    // 0 and C gets order 1; if every starter is pending deletion, the result is
                    // still Data holding only the three fixed items.
                    starters.filterNot { it.pendingDeletion }
                        .mapIndexed { index, starter ->
                            ConversationStarterItemVs(
                                starter = starter,
                                icon = imageResource(R.drawable.ic_instagram_channel),
                                title = charsText(starter.caption),
                                subtitle = TextValue.Chars(starter.triggered.toString(), null),
                                order = index
                            )
                        }.let {
                            items.addAll(it)
                        }
                    ScreenResultState.Data(items)
                }

                else -> ScreenResultState.Error(LanviNiaScreenDefaults.emptyState)
            }
        )
    }

    private fun bindSmartSegmentSource(
        viewModel: AudienceViewModel,
        segments: List<SmartSegmentBo>,
        isWrong: Boolean
    ) {
        val result: List<SmartSegmentVs> = when {
            // A true flag clears the result whatever the segments hold.
            isWrong -> emptyList()
            segments.isEmpty() -> emptyList()
            segments.size <= 6 ->
                segments.map { SmartSegmentVs.Item(it) }

            else -> {
                // For example, nine segments yield the first six items followed by More, seven
                // entries in all, while exactly six segments yield six items and no More.
                segments.take(6)
                    .map { SmartSegmentVs.Item(it) } + SmartSegmentVs.More
            }
        }
        viewModel.mutableDialog.k(result)
    }
}

/*
 * Item callbacks for the default reply settings list, chosen by kind. Kinds 0 and 1 pass a list
 * item's or radio button's payload to onTypeChanged. Kind 2 tracks and publishes the skip story
 * replies switch. Any other kind looks up an item's group by adapter position.
 */
package automations.defaultreply

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsFragment
import com.mobile.analytics.generated.DefaultReplySettings
import app.ui.result.DecoratedItem
import com.evrilin.design.item.list.ListItemVs
import app.ui.listener.RadioButtonVs
import app.defaultreply.PageToggle
import evrolin.EvroLin
import util.ListUtils

// kind selects which of the fragment's item callbacks this instance serves.
class ReplySettingsAction(
    val fragment: DefaultReplySettingsFragment,
    val kind: Int,
) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                val item = value as ListItemVs
                val replyFrequency = item.payload
                (this.fragment).viewModel.onTypeChanged(replyFrequency)
            }

            1 -> {
                val radioButton = value as RadioButtonVs
                val replyFrequency = radioButton.payload
                (this.fragment).viewModel.onTypeChanged(replyFrequency)
            }

            2 -> {
                val evroLin = value as EvroLin
                val viewModel = (this.fragment).viewModel
                val isSwitched = evroLin.isSwitched
                // Enabled and disabled switches log different analytics events, and both carry the
                // page id as the account parameter.
                if (isSwitched) {
                    viewModel.analytics.track(
                        DefaultReplySettings.SkipStoryReplies.SwitchEnabledEvent(
                            (viewModel.pageId).toAccountIdParam()
                        )
                    )
                } else {
                    viewModel.analytics.track(
                        DefaultReplySettings.SkipStoryReplies.SwitchDisabledEvent(
                            (viewModel.pageId).toAccountIdParam()
                        )
                    )
                }
                // Published after tracking, the toggle pairs pageId with the switch's new state.
                viewModel.skipStoryRepliesToggles.publish(PageToggle(viewModel.pageId, isSwitched))
            }

            else -> {
                val index = value as Int
                // The item at this position is cast to DecoratedItem?, so a null lookup returns
                // null, while a non-decorated item makes the cast throw.
                val item = ListUtils.getOrNull(
                    index,
                    this.fragment.itemsAdapter.items
                ) as DecoratedItem?
                return item?.group
            }
        }
        // Kinds 0 to 2 have no value to hand back and return Unit; only the group lookup returns
        // early.
        return Unit
    }
}

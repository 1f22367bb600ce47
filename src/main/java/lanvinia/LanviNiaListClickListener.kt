/*
 * Routes a view click to the list screen's view model by id. Id 0 reports that the screen was
 * closed; any other id tracks a click analytics event and then opens the conversation-starter
 * editor.
 */
package lanvinia

import android.view.View
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.automations.starters.base.presentation.LanviNiaListFragment
import com.mobile.analytics.generated.LanviNiaList

class LanviNiaListClickListener(
    val fragment: LanviNiaListFragment,
    val id: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> fragment.viewModel.onScreenClosed()
            else -> {
                val function = fragment.viewModel
                with(function.analytics) {
                    val mcId = function.pageId
                    // The event carries the view model's pageId converted by toAccountIdParam and
                    // is tracked before openEditConversationStarter runs.
                    track(
                        LanviNiaList.New.ClickedEvent(mcId.toAccountIdParam())
                    )
                }
                function.openEditConversationStarter()
            }
        }
    }
}

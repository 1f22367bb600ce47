/*
 * One listener class serves several clicks on the tag-selection fragment; the constructor's
 * integer fixes the branch per instance, and fragment members are read at click time rather than
 * at construction.
 */
package app.page.flow

import android.view.View
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.tags.select.presentation.SelectUserTagFragment
import com.mobile.analytics.generated.Automation

class SelectUserTagClickListener(
    private val fragment: SelectUserTagFragment,
    private val emptyState: Int,
) : View.OnClickListener {

    // 0: forwards the click to the view model, otherwise tracks the sort menu click
    override fun onClick(v: View) {
        when (emptyState) {
            0 -> fragment.viewModel.onButtonClick()
            else -> {
                // The subscriber parameter is fixed to User.Id.ZERO, so only the page id varies
                // between tracked events.
                fragment.analytics.track(
                    Automation.SortTags.Menu.ClickedEvent(
                        toAccountIdParam(fragment.args.pageId),
                        toSubIdParam(User.Id.ZERO)
                    )
                )
            }
        }
    }
}

/*
 * Click listener for the tag-editing screen with two behaviours keyed by kind: 0 submits the view
 * model's selection, and any other value only logs the sort-menu click with the page and user ids.
 */
package app.dialog.args

import android.view.View
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.ui.profile.tags.edit.presentation.EditTagsFragment
import com.mobile.analytics.generated.Automation

class EditTagsClickListener(
    val fragment: EditTagsFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.viewModel.submitSelection()
            }
            else -> {
                fragment.analytics.track(Automation.SortTags.Menu.ClickedEvent(fragment.pageId.toAccountIdParam(), fragment.userId.toSubIdParam()))
            }
        }
    }
}

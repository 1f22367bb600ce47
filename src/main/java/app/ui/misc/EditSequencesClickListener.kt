/*
 * Routes a click by the tag given at construction: tag 0 finishes editing through the view model's
 * onDoneClick, and any other tag tracks a sort-menu click event that carries the page id and user
 * id taken from the fragment's parameters.
 */
package app.ui.misc

import android.view.View
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesFragment
import com.evrilin.ui.profile.sequences.edit.presentation.EditSequencesParams
import com.mobile.analytics.generated.Automation

class EditSequencesClickListener(
    private val fragment: EditSequencesFragment,
    private val tag: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (tag) {
            0 -> {
                fragment.viewModel.onDoneClick()
            }
            else -> {
                // Reads the fragment's delegated params property by hand, passing the first
                // property entry as metadata. The same params value is read twice, once for each
                // id.
                val p = EditSequencesFragment.properties
                val c1 = fragment.paramsProperty
                val analytics = fragment.analytics
                val pageId = (c1.getValue(fragment, p[0]) as EditSequencesParams).pageId
                val userId = (c1.getValue(fragment, p[0]) as EditSequencesParams).userId
                analytics.track(
                    Automation.SortSequences.Menu.ClickedEvent(
                        pageId.toAccountIdParam(),
                        userId.toSubIdParam(),
                    )
                )
            }
        }
    }
}

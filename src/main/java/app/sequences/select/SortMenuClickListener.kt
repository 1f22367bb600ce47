/*
 * Handles one click with behaviour fixed by `mode`. Mode 0 closes the selection in the view model.
 * Any other mode records a sort-menu click analytics event, using the page id as the account
 * parameter and the zero user id as the sub parameter.
 */
package app.sequences.select

import android.view.View
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.User
import com.evrilin.ui.profile.sequences.select.presentation.SelectUserSequenceFragment
import com.mobile.analytics.generated.Automation

class SortMenuClickListener(private val fragment: SelectUserSequenceFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> fragment.viewModel().closeSelection()
            else -> fragment.analytics.track(Automation.SortSequences.Menu.ClickedEvent(fragment.args.value.pageId.toAccountIdParam(), User.Id.ZERO.toSubIdParam()))
        }
    }
}

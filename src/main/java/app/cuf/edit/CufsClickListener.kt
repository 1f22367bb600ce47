/*
 * Handles clicks for EditCufsFragment by type: 0 returns the view model's result with refresh
 * requested, and any other value records the sort menu click event for the page and the user taken
 * from the cause.
 */
package app.cuf.edit

import android.view.View
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment
import com.evrilin.ui.profile.fields.edit.presentation.userId
import com.mobile.analytics.generated.Automation

class CufsClickListener(
    private val fragment: EditCufsFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) = when (type) {
        0 -> fragment.viewModel.returnResult(refresh = true)
        else -> {
            fragment.analytics.track(
                Automation.SortCufs.Menu.ClickedEvent(
                    accountIdParam = fragment.params.pageId.toAccountIdParam(),
                    subIdParam = fragment.params.cause.userId.toSubIdParam()
                )
            )
            // Makes this branch yield Unit so the expression body matches onClick's return type.
            Unit
        }
    }
}

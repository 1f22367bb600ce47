/*
 * Applies a loaded list of fields to EditCufsFragment. Type 1 switches the screen to show the
 * list, then passes a type 0 instance to AppUtils.preserveScrollPosition with the recycler view;
 * type 0 diffs the adapter's items against result.value and dispatches the changes.
 */
package app.cuf.edit

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.channels.navigation.ChannelsDiffCallback
import app.ui.result2.Data
import app.ui.util.AppUtils
import app.ui.util2.UiUtils
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsFragment

internal class CufsListUpdate(
    private val fragment: EditCufsFragment,
    private val result: Data<*>,
    private val type: Int,
) : () -> Any? {
    override fun invoke() = when (type) {
        0 -> {
            val mAdapter = fragment.cufsAdapter
            @Suppress("UNCHECKED_CAST")
            val newItems = result.value as List<CufBo?>
            // The diff is computed before the items are cleared because it reads the adapter's
            // live list as the old list; clearing first would diff against an empty list.
            val diff = DiffUtil.calculateDiff(ChannelsDiffCallback(mAdapter.items, newItems))
            mAdapter.items.clear()
            mAdapter.items.addAll(newItems)
            diff.dispatchUpdatesTo(mAdapter)
        }
        else -> {
            with(fragment) {
                UiUtils.setVisibilityAnimated(loadingView, View.GONE, animate = false)
                UiUtils.setVisibleAnimated(recyclerView, animate = false)
                UiUtils.setVisibilityAnimated(emptyView, View.GONE, animate = false)
                AppUtils.preserveScrollPosition(
                    recyclerView, CufsListUpdate(
                    this,
                    result,
                    0
                ))
            }
        }
}

}

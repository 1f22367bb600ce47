/*
 * A scroll listener with two modes, chosen by kind, that casts target to the type its mode needs.
 * Kind 0 reports the first visible item's position and its pixel offset below the RecyclerView's
 * top padding to an AutomationListBiCallbacks. Any other kind treats target as a
 * ConnectChannelFragment and hides or shows its action divider, depending on whether the last
 * channel item is completely visible.
 */
package app.automations.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelFragment
import lists.ListUtils
import app.ui.util2.UiUtils

class AutomationListScrollListener(
    val manager: LinearLayoutManager,
    val target: Any,
    val kind: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                val position = manager.findFirstVisibleItemPosition()
                // -1 is RecyclerView.NO_POSITION, meaning no item is laid out, so nothing is
                // reported.
                if (position != -1) {
                    val view = manager.findViewByPosition(position)
                    if (view != null) {
                        val top = manager.getDecoratedTop(view)
                        // getDecoratedTop includes decoration insets. For example, an item resting
                        // exactly at the top padding gives 0, and one pushed partly under the
                        // padding gives a negative offset.
                        val offset = top - recyclerView.paddingTop
                        (target as AutomationListBiCallbacks).invoke(position, offset)
                    }
                }
            }
            else -> {
                val lastPosition = manager.findLastCompletelyVisibleItemPosition()

                val fragment = target as ConnectChannelFragment
                // Цель: скрыть нижний разделитель для последнего элемента
                val divider = fragment.actionDivider
                val adapter = fragment.channelsAdapter
                // The divider stays hidden only while the adapter's last index is completely
                // visible. It reappears as soon as that row is cut off.
                if (lastPosition == ListUtils.lastIndex(adapter.items)) {
                    UiUtils.hide(divider, 8, false)
                } else {
                    // показываем разделитель
                    UiUtils.show(divider, false)
                }
            }
        }
    }
}

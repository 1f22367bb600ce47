/*
 * Redraws the select-page views once the progress latch runs it, chosen by kind. Kind 0 shows the
 * list and fills the adapter with the Data pages. Any other kind shows the empty view with the
 * Error's state. Both hide the loading view. The result must match the kind, or the cast fails.
 */
package app.selectpage

import android.view.View
import app.emptystate.showState
import app.ui.result2.Action2
import app.ui.result2.Data
import app.ui.result2.Error
import app.ui.util2.animateGone
import app.ui.util2.animateVisible
import com.evrilin.ui.selectpage.presentation.SelectPageFragment
import kotlin.jvm.functions.Function0

class SelectPageStateUpdater(
    private val fragment: SelectPageFragment,
    private val result: Action2,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                fragment.loadingView.animateGone(View.GONE, false)
                fragment.emptyView.animateGone(View.GONE, false)
                fragment.recyclerView.animateVisible(false)
                val adapter = fragment.adapterLazy.value
                val pages = (result as Data).value
                // The items are replaced wholesale, so the full-change notify below is needed for
                // the list to show them.
                adapter.items.clear()
                adapter.items.addAll(pages)
                adapter.notifyDataSetChanged()
                Unit
            }
            else -> {
                fragment.loadingView.animateGone(View.GONE, false)
                fragment.emptyView.animateVisible(false)
                fragment.emptyView.showState((result as Error).data, null)
                fragment.recyclerView.animateGone(View.GONE, false)
                Unit
            }
        }
    }
}

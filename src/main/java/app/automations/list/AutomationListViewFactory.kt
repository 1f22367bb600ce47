/*
 * Builds the two views of the automation list screen, chosen by kind: kind 0 gives the
 * RecyclerView and any other kind gives the SwipeRefreshLayout. Each new view is then handed to
 * AutomationListCallbacks for padding, decorations, listeners and layout params. The list uses
 * index 3, and the refresh layout uses index 6, which reaches that class's default branch.
 */
package app.automations.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment
import listeners.RefreshListener

class AutomationListViewFactory(
    val context: Context,
    val fragment: AutomationListFragment,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val adapter = fragment.adapter.value
                val layoutManager = fragment.layoutManager.value
                val configure = AutomationListCallbacks(fragment, 3)
                val view = RecyclerView(context)
                view.layoutManager = layoutManager
                // With no item animator, the diff that AutomationListCallbacks dispatches updates
                // rows without animation.
                view.itemAnimator = null
                view.adapter = adapter
                // Configuration runs after the layout manager and adapter are attached, so
                // listeners and decorations are added to a fully wired view.
                configure.invoke(view)
                return view
            }
            else -> {
                // Pull-to-refresh is forwarded through RefreshListener to an AutomationListActions
                // built with index 8.
                val onRefresh = AutomationListActions(fragment, 8)
                val configure = AutomationListCallbacks(fragment, 6)
                val layout = SwipeRefreshLayout(context)
                layout.setOnRefreshListener(RefreshListener(onRefresh))
                layout.isEnabled = true
                layout.isRefreshing = false
                configure.invoke(layout)
                return layout
            }
        }
    }
}

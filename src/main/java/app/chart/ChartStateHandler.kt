/*
 * Renders chart state and dialog results onto a ChartFragment. With kind 0 it applies a UiState:
 * Data replaces the adapter's items, Error shows the empty view, and then just one of the
 * progress, items and empty views is made visible. Any other kind reads a GlobalAction from a
 * Bundle and hands it to the view model.
 */
package app.chart

import android.os.Bundle
import android.view.View
import app.bundle.util.AppUtils
import checks.Checks
import collectionutil.CollectionUtils
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.dashboard.presentation.ChartFragment
import app.emptystate.EmptyViewStates
import app.ui.result2.Data
import app.ui.result2.Error
import app.ui.result2.LoadingState
import uistate.UiState

// Applies a chart UI state (0) or handles the global action found in a dialog result bundle.
class ChartStateHandler(
  val `fragment`: ChartFragment,
  val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(it: Any?): Any? {
      when (kind) {
        0 -> {
          if (it != null) {
            val state = (it as UiState)
            if (state is Error) {
              EmptyViewStates.showState(fragment.emptyView, state.data, fragment.emptyViewAdapter)
            } else  {
              if (state is Data) {
                val items = fragment.adapter.items
                
                // Clearing first makes the list show only the new Data items rather than appending
                // to earlier ones.
                items.clear()
                
                CollectionUtils.addAll((state.value as List<*>), items)
                
                fragment.adapter.notifyDataSetChanged()
              } else  {
                // A state that is not Error, Data or LoadingState returns before any view
                // visibility changes.
                if (state != LoadingState) {
                  Checks.unreachable()
                  return null
                }
              }
            }
            
            fragment.progressView.setVisibility(if (state is LoadingState) View.VISIBLE else View.GONE)
            
            fragment.itemsView.setVisibility(if (state is Data) View.VISIBLE else View.GONE)
            
            fragment.emptyView.setVisibility(if (state is Error) View.VISIBLE else View.GONE)
          }
        }
      else -> {
      
          val action = (AppUtils.getParcelableCompat((it as Bundle),
              GlobalAction::class.java, "GLOBAL_EXCEPTION_DIALOG_KEY"))
          
          
          // A bundle without the action is ignored.
          if (action != null) {fragment.viewModel
            
            .globalActions
            
            .handle(action)}
        
        }
      }
      
      return Unit
  }
}

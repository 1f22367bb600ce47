package app.chart

import com.evrilin.ui.dashboard.presentation.ChartFragment
import app.emptystate.EmptyViewAdapter

// Supplies the chart's view model factory (0), its empty view adapter (1) or its view model.
class ChartFragmentProvider(
  val `fragment`: ChartFragment,
  val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? {
      // Any kind other than 0 or 1 yields the view model.
      when (kind) {
        0 -> {
          return fragment.factory
        }
        
        1 -> {
          val chartFragment = fragment
          
          // Both buttons forward to handlers of the view model read at this call.
          return EmptyViewAdapter(
            chartFragment.viewModel::onEmptyViewButtonClick,
            chartFragment.viewModel::onEmptyViewSmallButtonClick,
          )
        }
      else -> {
      
          return fragment.viewModel
        
        }
      }
  }
}

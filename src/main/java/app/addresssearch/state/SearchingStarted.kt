/*
 * Turns a MovingState into a SearchingState at the moving state's own coordinates; every other
 * state is returned unchanged.
 */
package app.addresssearch.state

import com.evrilin.domain.LatitudeLongitude

internal data class SearchingStarted(
  val latitudeLongitude: LatitudeLongitude
) : StateTransform {
  override fun invoke(state: SearchState) = when (state) {
    is MovingState -> SearchingState(state.latitudeLongitude)
    else -> state
  }
}

package app.connection

import app.websocket.Cancelled
import app.websocket.Idle
import app.websocket.ShutdownState
import app.websocket.State2
import collections.ListUtils
import comparators.ChannelOrderComparator
import tuples.ValuePair

/**
 * Cancelled outranks any ShutdownState. Several shutdowns resolve to the first under
 * ChannelOrderComparator(4). An empty list yields Idle.alternateInstance.
 */
object StateCombiner : Function1<List<ValuePair<String, State2>>, State2> {
  override fun invoke(list: List<ValuePair<String, State2>>): State2 = when {
    // Check for Cancelled state first
    list.any { it.second == Cancelled.instance } -> Cancelled.instance

    // Then pick the first ShutdownState after ordering them
    list.any { it.second is ShutdownState } -> (ListUtils
      .firstElement(ListUtils.sortedWith(ChannelOrderComparator(4), list.filter { it.second is ShutdownState })) as ValuePair<String, State2>)
      .second

    // If no specific conditions are met, return the alternative instance
    else -> Idle.alternateInstance
  }
}

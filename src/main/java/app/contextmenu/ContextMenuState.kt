/*
 * Keeps the context menu status in an observable state that starts closed; equality, hashCode and
 * toString follow the current status, so equal statuses make equal holders.
 */
package app.contextmenu

import runtime.MutableValueState

class ContextMenuState {
  val state: MutableValueState<ContextMenuStatus> = androidx.compose.runtime.d_2.j(ClosedStatus.instance)

  override fun equals(other: Any?): Boolean {
    return if (other === this) true
    else if (other is ContextMenuState) other.state.value == this@ContextMenuState.state.value
    else false
  }

  override fun hashCode(): Int = state.value.hashCode()

  override fun toString(): String = "ContextMenuState(status=${state.value})"
}

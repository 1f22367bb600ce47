/*
 * Builds the navigation action from the starter list to the starter editor. navigateToEditStarter
 * wraps EditConversationStarterArgs in a private NavDirections with the action id
 * R.id.navigate_to_edit_starter. Its arguments Bundle is rebuilt on every read and stores the args
 * under "fieldArgs", as Parcelable, else as Serializable, else it throws
 * UnsupportedOperationException. The private constructor leaves the companion factory as the only
 * way to get this action.
 */
package com.evrilin.ui.automations.starters.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterArgs
import java.io.Serializable

class LanviNiaListFragmentDirections private constructor() {
  private data class NavigateToEditStarter(
    public val fieldArgs: EditConversationStarterArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_edit_starter

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable takes priority over Serializable, in the same order as the args class of the
        // list screen.
        if (Parcelable::class.java.isAssignableFrom(EditConversationStarterArgs::class.java)) {
          result.putParcelable("fieldArgs", this.fieldArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditConversationStarterArgs::class.java)) {
          result.putSerializable("fieldArgs", this.fieldArgs as Serializable)
        } else {
          throw UnsupportedOperationException(EditConversationStarterArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun navigateToEditStarter(fieldArgs: EditConversationStarterArgs): NavDirections =
        NavigateToEditStarter(fieldArgs)
  }
}

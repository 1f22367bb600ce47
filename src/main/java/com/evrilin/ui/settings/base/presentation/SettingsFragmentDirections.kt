/*
 * Builds the NavDirections used to go from settings to a page's settings screen, with the page id
 * packed into the arguments Bundle under the key "pageId".
 */
package com.evrilin.ui.settings.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.domain.entity.Page
import java.io.Serializable

class SettingsFragmentDirections private constructor() {
  companion object {
    fun navigateToPageSettings(pageId: Page.Id): NavDirections =
        NavigateToPageSettings(pageId)
  }

  private data class NavigateToPageSettings(
    val pageId: Page.Id
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_pageSettings

    override val arguments: Bundle get() {
      val bundle = Bundle()
      // The type check happens each time arguments is read. Parcelable is tried first,
      // Serializable is the fallback, and any other Page.Id type makes the read throw.
      if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
        bundle.putParcelable("pageId", this.pageId as Parcelable)
      } else {
        if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          bundle.putSerializable("pageId", this.pageId as Serializable)
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      return bundle
    }
  }
}

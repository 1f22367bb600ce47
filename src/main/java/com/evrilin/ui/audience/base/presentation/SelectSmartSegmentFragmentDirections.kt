/*
 * Builds the navigation action from the smart segment selection screen to the "how to use smart
 * segments" destination, carrying the page id. The companion factory is the only way to obtain it,
 * because the outer constructor and the action class are both private.
 */
package com.evrilin.ui.audience.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.domain.entity.Page
import java.io.Serializable

class SelectSmartSegmentFragmentDirections private constructor() {
  private data class NavigateToHowToUseSmartSegments(
    val pageId: Page.Id,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_how_to_use_smart_segments

    /**
     * The bundle is rebuilt on each read. It stores pageId as Parcelable if Page.Id implements it,
     * otherwise as Serializable, and otherwise the getter throws.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          result.putSerializable("pageId", this.pageId as Serializable)
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun navigateToHowToUseSmartSegments(pageId: Page.Id): NavDirections =
        NavigateToHowToUseSmartSegments(pageId, )
  }
}

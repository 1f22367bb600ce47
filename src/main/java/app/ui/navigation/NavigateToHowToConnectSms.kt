/*
 * Navigation action to the how-to-connect-SMS destination carrying one page id. actionId picks the
 * destination, and arguments builds a new Bundle holding pageId each time it is read.
 */
package app.ui.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.braze.j2_2
import com.evrilin.R
import com.evrilin.domain.entity.Page
import java.io.Serializable

public class NavigateToHowToConnectSms(
  @JvmField
  public val pageId: Page.Id,
) : NavDirections {
  public override val actionId: Int
    get() = R.id.navigate_to_how_to_connect_sms

  public override val arguments: Bundle
    get() {
      val result: Bundle = Bundle()
      // The check looks at the declared Page.Id class, not the instance. Parcelable wins when both
      // interfaces apply, and either way the value goes under the key pageId.
      if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
        result.putParcelable("pageId", pageId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
        result.putSerializable("pageId", pageId as Serializable)
      } else {
        // If neither interface applies, no pageId entry is put, and the message names the class.
        j2_2.a(Page.Id::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * Two actions are equal exactly when their page ids are equal, and hashCode uses only pageId to
   * stay consistent with that.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToHowToConnectSms) return false

    if (pageId != other.pageId) return false

    return true
  }

  public override fun hashCode(): Int {
    var result: Int = pageId.hashCode()
    return result
  }

  public override fun toString(): String = "NavigateToHowToConnectSms(pageId=" + pageId + ")"
}

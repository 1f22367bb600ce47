/*
 * Describes the navigation action to the search audience screen, carrying one pageId argument. c
 * returns the action's resource id, and b packs pageId into a fresh Bundle, or returns null when
 * Page.Id is neither Parcelable nor Serializable.
 */
package app.main.navigation

import android.os.Bundle
import android.os.Parcelable
import b6.b0_2
import com.braze.j2_2
import com.evrilin.R
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class NavigateToSearchAudienceDirections(
    val pageId: Page.Id,
) : b0_2 {

    override fun c(): Int = R.id.navigate_to_search_audience

    override fun b(): Bundle? {
        return Bundle().apply {
            // Parcelable is tested first, so a type implementing both is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
                putParcelable("pageId", pageId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                putSerializable("pageId", pageId as Serializable)
            } else {
                j2_2.a("${Page.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                return null
            }
        }
    }

    override fun toString(): String = "NavigateToSearchAudience(pageId=$pageId)"
}

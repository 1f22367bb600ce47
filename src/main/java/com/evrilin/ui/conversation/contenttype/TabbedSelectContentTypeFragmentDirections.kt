/*
 * Builds the navigation actions that the content type screen can fire. One action carries no
 * arguments and leads to the activation guide. The other carries a Page.Id to the setup guide. The
 * private data class turns its stored id into a Bundle only when the navigation library reads its
 * arguments.
 */
package com.evrilin.ui.conversation.contenttype

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.domain.entity.Page
import java.io.Serializable

class TabbedSelectContentTypeFragmentDirections private constructor() {

    companion object {

        fun navigateToHowToActivateOtn(): NavDirections {
            return ActionOnlyNavDirections(R.id.navigate_to_how_to_activate_otn)
        }

        fun navigateToHowToSetUpOtn(pageId: Page.Id): NavDirections {
            return NavigateToHowToSetUpOtn(pageId)
        }
    }

    private data class NavigateToHowToSetUpOtn(val pageId: Page.Id) : NavDirections {

        override val arguments: Bundle get() {
            val result = Bundle()
            when {
                // The Parcelable check runs first, so an id that is both Parcelable and
                // Serializable is stored with putParcelable. If it is neither, reading the
                // arguments throws instead of navigating.
                Parcelable::class.java.isAssignableFrom(Page.Id::class.java) -> result.putParcelable(
                    "pageId",
                    this.pageId as Parcelable
                )
                Serializable::class.java.isAssignableFrom(Page.Id::class.java) -> result.putSerializable(
                    "pageId",
                    this.pageId as Serializable
                )
                else -> throw UnsupportedOperationException("${Page.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override val actionId: Int get() = R.id.navigate_to_how_to_set_up_otn
    }
}

/*
 * Builds the navigation action from the choose-campaign screen to the edit-story-reply screen. It
 * pairs R.id.navigate_to_edit_story_reply with an EditStoryReplyParams argument under the key
 * "params". Callers get a NavDirections from the companion factory, which is the only way to reach
 * the private data class. The arguments Bundle is built again on each read.
 */
package com.evrilin.ui.automations.storyreplies.choosecampaign.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyParams
import java.io.Serializable

class InstagramStoryReplyChooseCampaignFragmentDirections private constructor() {
    companion object {
        @Suppress("unused")
        fun navigateToEditStoryReply(params: EditStoryReplyParams): NavDirections =
                NavigateToEditStoryReply(params)
    }

    @Suppress("unused")
    private data class NavigateToEditStoryReply(
        val params: EditStoryReplyParams,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_edit_story_reply

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the params class, not the instance. Parcelable wins over
                // Serializable, and a type that implements neither throws when arguments is read,
                // not when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(EditStoryReplyParams::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditStoryReplyParams::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            "${EditStoryReplyParams::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}

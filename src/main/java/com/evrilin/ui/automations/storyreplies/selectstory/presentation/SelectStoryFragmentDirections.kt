/*
 * Builds the navigation step that leaves the story picker for the edit-story-reply destination.
 * The companion factory wraps EditStoryReplyParams in a private NavDirections. That object's
 * actionId picks the navigation action, and its arguments Bundle is rebuilt on every read with the
 * params under the "params" key.
 */
package com.evrilin.ui.automations.storyreplies.selectstory.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyParams
import java.io.Serializable

/**
 * The private constructor keeps the class from being instantiated, so callers go through the
 * companion factory.
 */
class SelectStoryFragmentDirections private constructor() {
    private data class NavigateToEditStoryReply(
        val params: EditStoryReplyParams
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_edit_story_reply
        override val arguments: Bundle
            get() = Bundle().apply {
                // Tries Parcelable before Serializable, judged by the params class. If it
                // implements neither, the exception is thrown only when arguments is read during
                // navigation, not when the directions are created.
                if (Parcelable::class.java.isAssignableFrom(EditStoryReplyParams::class.java)) {
                    putParcelable("params", params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditStoryReplyParams::class.java)) {
                    putSerializable("params", params as Serializable)
                } else {
                    throw UnsupportedOperationException("${EditStoryReplyParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object {
        fun navigateToEditStoryReply(params: EditStoryReplyParams): NavDirections = NavigateToEditStoryReply(params)
    }
}

/*
 * Holds the story screen's navigation arguments with value equality over all three fields, and
 * rebuilds them from a Bundle.
 */
package app.stories.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.ui.lambdas.Preconditions
import com.evrilin.domain.entity.Page
import java.io.Serializable

class StoryFragmentArgs(
    val storyId: Int,
    val pageId: Page.Id,
    val anchor: String?,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryFragmentArgs) return false
        if (pageId != other.pageId) return false
        if (storyId != other.storyId) return false
        if (anchor != other.anchor) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds pageId, storyId and anchor with multiplier 31 and counts a null anchor as 0, so
        // equal args give equal hashes, as equals requires.
        val result = (pageId.hashCode() * 31 + storyId) * 31
        return result + (anchor?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "StoryFragmentArgs(pageId=$pageId, storyId=$storyId, anchor=$anchor)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryFragmentArgs? = bundle.run {
            // The class loader is set before any read so that the Page.Id value stored in the
            // bundle can be unpacked.
            classLoader = StoryFragmentArgs::class.java.classLoader
            if (containsKey("pageId")) {
                // pageId is read only if Page.Id is Parcelable or Serializable; otherwise a
                // message is passed to com.braze.j2_2.a and the function falls through to null.
                if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) && !Serializable::class.java.isAssignableFrom(
                        Page.Id::class.java
                    )
                ) {
                    com.braze.j2_2.a(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val pageId = get("pageId") as Page.Id?
                    if (pageId != null) {
                        if (containsKey("storyId")) {
                            val storyId = getInt("storyId")
                            // The anchor key must be present, although its value may be null; a
                            // missing pageId, storyId or anchor key, or a null pageId, goes to
                            // Preconditions.failRequired with a message.
                            if (containsKey("anchor")) {
                                val anchor = getString("anchor")
                                return StoryFragmentArgs(storyId, pageId, anchor)
                            }
                            Preconditions.failRequired("Required argument \"anchor\" is missing and does not have an android:defaultValue")
                        } else {
                            Preconditions.failRequired("Required argument \"storyId\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        Preconditions.failRequired("Argument \"pageId\" is marked as non-null but was passed a null value.")
                    }
                }
            } else {
                Preconditions.failRequired("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            // Reached only after a failed check; no argument has a default value.
            null
        }
    }
}

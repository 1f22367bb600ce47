/*
 * Rebuilds a navigation destination's two required identifiers, a Page.Id and a User.Id, from an
 * argument Bundle and gives them value semantics. fromBundle checks pageId fully before it looks
 * at userId, so a bundle missing both reports only the pageId failure, and the first failed check
 * ends the call with null. equals, hashCode and toString all cover both ids, so two instances
 * built from equal ids compare and hash alike.
 */
package app.profile.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import args.BundleArgs
import checks.Preconditions
import com.braze.j2_2
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable

class SequencesFragmentArgs(@JvmField val pageId: Page.Id, @JvmField val userId: User.Id) : NavArgs {

    companion object {
        // Returns null after reporting a missing, null or unsupported argument.
        @JvmStatic
        fun fromBundle(bundle: Bundle): SequencesFragmentArgs? {
            if (!BundleArgs.hasArgument(bundle, SequencesFragmentArgs::class.java, "pageId")) {
                Preconditions.fail("Required argument \"pageId\" is missing and does not have an android:defaultValue")
                return null
            }
            // The test inspects the declared Page.Id class, not the stored value, so it gives the
            // same outcome for every bundle.
            if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) && !Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                j2_2.a(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                return null
            }
            // A value of another type stored under this key makes the cast throw rather than yield
            // null, so only a stored null reaches the branch below.
            val id = bundle.get("pageId") as Page.Id?
            if (id == null) {
                Preconditions.fail("Argument \"pageId\" is marked as non-null but was passed a null value.")
                return null
            }
            // Presence of userId is tested with containsKey directly, while pageId went through
            // BundleArgs.hasArgument.
            if (!bundle.containsKey("userId")) {
                Preconditions.fail("Required argument \"userId\" is missing and does not have an android:defaultValue")
                return null
            }
            if (!Parcelable::class.java.isAssignableFrom(User.Id::class.java) && !Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                j2_2.a(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                return null
            }
            val id2 = bundle.get("userId") as User.Id?
            if (id2 != null) {
                return SequencesFragmentArgs(id, id2)
            }
            Preconditions.fail("Argument \"userId\" is marked as non-null but was passed a null value.")
            return null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SequencesFragmentArgs) {
            return false
        }
        if (pageId != other.pageId) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: a pageId hash of 2 and a userId hash of 5 give 2*31+5 = 67, while swapping the
        // ids gives 5*31+2 = 157, so the position of each id matters.
        return userId.hashCode() + (pageId.hashCode() * 31)
    }

    override fun toString(): String {
        return "SequencesFragmentArgs(pageId=" + pageId + ", userId=" + userId + ")"
    }
}

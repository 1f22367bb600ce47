/*
 * Rebuilds the fields screen's arguments from a Bundle in which both pageId and userId are
 * required. Each key goes through the same three checks: it is present, its type is Parcelable or
 * Serializable, and its value is non-null. Failing any one of these ends with null, so a
 * FieldsFragmentArgs is built only when both values pass.
 */
package app.profile.fields

import android.os.Bundle
import android.os.Parcelable
import app.bundles.Objects
import app.checks.Preconditions
import androidx.navigation.NavArgs
import com.braze.j2_2
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable

data class FieldsFragmentArgs(
    val pageId: Page.Id,
    val userId: User.Id,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FieldsFragmentArgs? {
            // Declared without a value so that each branch either assigns it or returns; the
            // compiler then treats it as definitely set at the constructor call.
            val __pageId: Page.Id?
            if (Objects.contains(bundle, FieldsFragmentArgs::class.java, "pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)
                ) {
                    __pageId = bundle.get("pageId") as Page.Id?
                    if (__pageId == null) {
                        Preconditions.fail("Argument \"pageId\" is marked as non-null but was passed a null value.")
                        return null
                    }
                } else {
                    j2_2.a(
                        Page.Id::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                Preconditions.fail("Required argument \"pageId\" is missing and does not have an android:defaultValue")
                return null
            }
            // userId is checked with bundle.containsKey, while pageId goes through
            // Objects.contains with this class; a missing userId key fails just as a missing
            // pageId does.
            val __userId: User.Id?
            if (bundle.containsKey("userId")) {
                if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(User.Id::class.java)
                ) {
                    __userId = bundle.get("userId") as User.Id?
                    if (__userId == null) {
                        Preconditions.fail("Argument \"userId\" is marked as non-null but was passed a null value.")
                        return null
                    }
                } else {
                    j2_2.a(
                        User.Id::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                Preconditions.fail("Required argument \"userId\" is missing and does not have an android:defaultValue")
                return null
            }
            return FieldsFragmentArgs(__pageId, __userId)
        }
    }
}

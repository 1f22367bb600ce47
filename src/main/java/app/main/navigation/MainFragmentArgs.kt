/*
 * Rebuilds the main fragment's navigation arguments from a Bundle, one key at a time. When an
 * optional key is absent it falls back to a default: null for the id, message and tab fields, an
 * empty string for cmnt and false for from_in_app_push. Object-typed values are read with an
 * unchecked cast only after their class passes a Parcelable or Serializable check. Any failed
 * check makes fromBundle return null, so callers get either a fully built instance or nothing.
 */
package app.main.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.main.MainScreenTab
import errors.Failures
import java.io.Serializable
import utils.HashUtils

data
class MainFragmentArgs(
    val pageId: Page.Id?,
    val userId: User.Id?,
    val messageId: Message.Id?,
    val cmnt: String,
    val pushAnalyticsType: String?,
    val fromInAppPush: Boolean,
    val snackbarMsg: TextValue?,
    val destination: MainScreenTab?,
    val channelId: ChannelId?
) : NavArgs {

    companion object {
        @JvmStatic()
        fun fromBundle(bundle: Bundle): MainFragmentArgs? {
            var pageId: Page.Id? = null;
            // pageId presence is tested through HashUtils.isPresent with this class, while every
            // other key below uses bundle.containsKey.
            if (HashUtils.isPresent(bundle, MainFragmentArgs::class.java, "pageId")) {
                if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) && !Serializable::class.java.isAssignableFrom(
                        Page.Id::class.java
                    )
                ) {
                    // When the id type is neither Parcelable nor Serializable, the message is
                    // passed to j2_2.a and parsing stops with null. The same pattern repeats for
                    // each typed key below.
                    com.braze.j2_2.a(Page.Id::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    return null;
                }
                // A stored value of another type throws ClassCastException here, and a key mapped
                // to null yields null.
                pageId = bundle.get("pageId") as Page.Id?;
            }
            var userId: User.Id? = null;
            if (bundle.containsKey("userId")) {
                if (!Parcelable::class.java.isAssignableFrom(User.Id::class.java) && !Serializable::class.java.isAssignableFrom(
                        User.Id::class.java
                    )
                ) {
                    com.braze.j2_2.a(User.Id::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    return null;
                }
                userId = bundle.get("userId") as User.Id?;
            }
            var messageId: Message.Id? = null;
            if (bundle.containsKey("messageId")) {
                if (!Parcelable::class.java.isAssignableFrom(Message.Id::class.java) && !Serializable::class.java.isAssignableFrom(
                        Message.Id::class.java
                    )
                ) {
                    com.braze.j2_2.a(Message.Id::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    return null;
                }
                messageId = bundle.get("messageId") as Message.Id?;
            }
            // Example: a bundle without "cmnt" gives cmnt = "", while a bundle holding "cmnt"
            // mapped to null makes the whole call return null.
            val cmnt: String;
            if (bundle.containsKey("cmnt")) {
                val value = bundle.getString("cmnt");
                // A key that is present but mapped to null counts as an error because the field is
                // non-null, so Failures.fail is called and null is returned, unlike the absent-key
                // case.
                if (value == null) {
                    Failures.fail("Argument \"cmnt\" is marked as non-null but was passed a null value.");
                    return null;
                }
                cmnt = value;
            } else cmnt = ""
            // Unlike cmnt, push_analytics_type stays nullable, so a key mapped to null simply
            // gives null.
            val pushAnalyticsType: String? =
                if (bundle.containsKey("push_analytics_type")) bundle.getString("push_analytics_type") else null;
            // getBoolean on a present key falls back to false when the stored value is not a
            // Boolean, and an absent key also gives false.
            val fromInAppPush =
                if (bundle.containsKey("from_in_app_push")) bundle.getBoolean("from_in_app_push") else false;
            var snackbarMsg: TextValue? = null;
            if (bundle.containsKey("snackbar_msg")) {
                if (!Parcelable::class.java.isAssignableFrom(TextValue::class.java) && !Serializable::class.java.isAssignableFrom(
                        TextValue::class.java
                    )
                ) {
                    com.braze.j2_2.a(TextValue::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    return null;
                }
                snackbarMsg = bundle.get("snackbar_msg") as TextValue?;
            }
            var destination: MainScreenTab? = null;
            if (bundle.containsKey("destination")) {
                if (!Parcelable::class.java.isAssignableFrom(MainScreenTab::class.java) && !Serializable::class.java.isAssignableFrom(
                        MainScreenTab::class.java
                    )
                ) {
                    com.braze.j2_2.a(MainScreenTab::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    return null;
                }
                destination = bundle.get("destination") as MainScreenTab?;
            }
            var channelId: ChannelId? = null;
            if (bundle.containsKey("channelId")) {
                if (!Parcelable::class.java.isAssignableFrom(ChannelId::class.java) && !Serializable::class.java.isAssignableFrom(
                        ChannelId::class.java
                    )
                ) {
                    com.braze.j2_2.a(ChannelId::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    return null;
                }
                channelId = bundle.get("channelId") as ChannelId?;
            }
            // Reaching this point means every present key passed its check. Fields not found in
            // the bundle keep the defaults set above.
            return MainFragmentArgs(
                pageId = pageId,
                userId = userId,
                messageId = messageId,
                cmnt = cmnt,
                pushAnalyticsType = pushAnalyticsType,
                fromInAppPush = fromInAppPush,
                snackbarMsg = snackbarMsg,
                destination = destination,
                channelId = channelId
            );
        }
    }
}

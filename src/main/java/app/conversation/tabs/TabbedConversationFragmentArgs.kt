/*
 * Holds the navigation arguments for the tabbed conversation screen and rebuilds them from a
 * Bundle. fromBundle requires conversationId and channels, takes channelId and messageId when
 * present, and reads openedFromSearch with a default of false. hashCode and toString use the
 * contents of the channels array. Any missing, null or wrongly typed required argument sends
 * fromBundle through a reporting call and on to a null result.
 */
package app.conversation.tabs

import android.os.Bundle
import android.os.Parcelable
import app.ui.lambdas.HashUtils
import com.braze.j2_2
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.Message
import errors.Preconditions
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * equals, hashCode and toString are written out by hand so that hashCode and toString can use the
 * array's contents.
 */
data class TabbedConversationFragmentArgs(
    val conversationId: ConversationBo.Id,
    val channels: Array<ConversationBo.Channel>,
    val channelId: ChannelId?,
    val messageId: Message.Id?,
    val openedFromSearch: Boolean,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TabbedConversationFragmentArgs) {
            return false
        }
        // The channels array is compared by reference.
        return this.conversationId == other.conversationId &&
                this.channels == other.channels &&
                this.channelId == other.channelId &&
                this.messageId == other.messageId &&
                this.openedFromSearch == other.openedFromSearch
    }

    override fun hashCode(): Int {
        // Fields are folded with a multiplier of 31, and Int overflow wraps silently. For example,
        // take conversationId hash 1, channels content hash 2, both ids null and openedFromSearch
        // false (Boolean hash 1237). Then i1 = (1*31+2)*31 = 1023, i2 = 31713, i3 = 983103, and
        // the result is 984340.
        val i1 = (this.conversationId.hashCode() * 31 + this.channels.contentHashCode()) * 31
        val i2 = (i1 + (this.channelId?.hashCode() ?: 0)) * 31
        val i3 = (i2 + (this.messageId?.hashCode() ?: 0)) * 31
        return this.openedFromSearch.hashCode() + i3
    }

    override fun toString(): String {
        // contentToString prints each channel, where plain string concatenation of the array would
        // print only its identity.
        return "TabbedConversationFragmentArgs(conversationId=" + this.conversationId + ", " +
                "channels=" + this.channels.contentToString() + ", channelId=" + this.channelId + ", " +
                "messageId=" + this.messageId + ", openedFromSearch=" + this.openedFromSearch + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TabbedConversationFragmentArgs? {
            if (HashUtils.containsArgument(bundle, TabbedConversationFragmentArgs::class.java, "conversationId")) {
                // This is a static type check on ConversationBo.Id, so it gives the same answer
                // for every bundle.
                if (Parcelable::class.java.isAssignableFrom(ConversationBo.Id::class.java) || Serializable::class.java.isAssignableFrom(
                        ConversationBo.Id::class.java
                    )
                ) {
                    // The untyped get is cast directly, so a stored value of another type throws
                    // ClassCastException instead of reaching the null branch.
                    val parcelable: ConversationBo.Id? = bundle.get("conversationId") as ConversationBo.Id?
                    if (parcelable != null) {
                        if (bundle.containsKey("channels")) {
                            // A Parcelable[] cannot be cast to Channel[] on the JVM, so each
                            // element is cast on its own and copied into a new typed array. An
                            // element that is not a Channel throws.
                            val parcelableArray = bundle.getParcelableArray("channels")
                            var parcelableArray2: Array<ConversationBo.Channel>? = null
                            if (parcelableArray != null) {
                                val list = ArrayList<ConversationBo.Channel>(parcelableArray.size)
                                for (item in parcelableArray) {
                                    list.add(item as ConversationBo.Channel)
                                }
                                parcelableArray2 = list.toTypedArray()
                            }
                            if (parcelableArray2 != null) {
                                val e: ChannelId?
                                if (bundle.containsKey("channelId")) {
                                    if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) || Serializable::class.java.isAssignableFrom(
                                            ChannelId::class.java
                                        )
                                    ) {
                                        e = bundle.get("channelId") as ChannelId?
                                    } else {
                                        j2_2.a(
                                            ChannelId::class.java.getName().plus(
                                                " must implement " +
                                                        "Parcelable or Serializable or must be an Enum."
                                            )
                                        )
                                        return null
                                    }
                                } else {
                                    e = null
                                }
                                // messageId follows the same rule as channelId and stays null when
                                // the key is absent.
                                var parcelable3: Message.Id? = null
                                if (bundle.containsKey("messageId")) {
                                    if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) || Serializable::class.java.isAssignableFrom(
                                            Message.Id::class.java
                                        )
                                    ) {
                                        parcelable3 = bundle.get("messageId") as Message.Id?
                                    } else {
                                        j2_2.a(
                                            Message.Id::class.java.getName().plus(
                                                " must implement Parcelable " +
                                                        "or Serializable or must be an Enum."
                                            )
                                        )
                                        return null
                                    }
                                }
                                return TabbedConversationFragmentArgs(
                                    parcelable,
                                    parcelableArray2,
                                    e,
                                    parcelable3,
                                    if (bundle.containsKey("openedFromSearch")) bundle.getBoolean("openedFromSearch") else false
                                )
                            } else {
                                Preconditions.fail("Argument \"channels\" is marked as non-null but was passed a null value.")
                            }
                        } else {
                            Preconditions.fail("Required argument \"channels\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        Preconditions.fail("Argument \"conversationId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    j2_2.a(
                        ConversationBo.Id::class.java.getName().plus(" must " +
                                "implement Parcelable or Serializable or must be an Enum.")
                    )
                }
            } else {
                Preconditions.fail("Required argument \"conversationId\" is missing and does not have an android:defaultValue")
            }
            // This is reached only after a failure branch has returned from its reporting call.
            return null
        }
    }
}

/*
 * Carries the live chat host screen's navigation arguments between a Bundle or SavedStateHandle
 * and a typed object: a required page id plus optional user, message and channel ids. toBundle and
 * toSavedStateHandle write each field under its property name. They choose Parcelable or
 * Serializable storage by checking the declared class. fromBundle and fromSavedStateHandle read
 * the same key strings back, so those keys must match across all four methods. pageId is mandatory
 * in both directions, while optional keys that are absent read back as null.
 */
package com.evrilin.ui.livechat3.host.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable

/**
 * Immutable argument set whose defaults make userId, messageId and channelId optional, so only
 * pageId has to be supplied when navigating.
 */
public data class LiveChatHostFragmentArgs(
	public val pageId: Page.Id,
	public val userId: User.Id? = null,
	public val messageId: Message.Id? = null,
	public val channelId: ChannelId? = null
) : NavArgs {
	/**
	 * Builds a fresh Bundle that fromBundle can turn back into an equal instance.
	 */
	public fun toBundle(): Bundle {
		val result = Bundle()
		// The test looks at the declared class Page.Id rather than the runtime value, so every
		// call takes the same branch; Parcelable is tried first when a type implements both.
		if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
			result.putParcelable("pageId", this.pageId as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
			result.putSerializable("pageId", this.pageId as Serializable)
		} else {
			// pageId is required, so a type that supports neither interface cannot be stored and
			// the write fails here.
			throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
		}
		if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
			// The nullable cast lets a null userId be written as an explicit null entry, so the
			// key still exists and fromBundle reads it back as null.
			result.putParcelable("userId", this.userId as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
			result.putSerializable("userId", this.userId as Serializable?)
		}

		if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
			result.putParcelable("messageId", this.messageId as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
			result.putSerializable("messageId", this.messageId as Serializable?)
		}

		if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
			result.putParcelable("channelId", this.channelId as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
			result.putSerializable("channelId", this.channelId as Serializable?)
		}

		return result
	}

	/**
	 * Mirrors toBundle key for key and branch for branch, but stores the values in a
	 * SavedStateHandle through set.
	 */
	public fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
			result.set("pageId", this.pageId as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
			result.set("pageId", this.pageId as Serializable)
		} else {
			throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
		}
		if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
			result.set("userId", this.userId as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
			result.set("userId", this.userId as Serializable?)
		}

		if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
			result.set("messageId", this.messageId as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
			result.set("messageId", this.messageId as Serializable?)
		}

		if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
			result.set("channelId", this.channelId as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
			result.set("channelId", this.channelId as Serializable?)
		}

		return result
	}

	/**
	 * Readers that rebuild the arguments, and the inverse of the two writer methods above.
	 */
	public companion object {
		@JvmStatic
		public fun fromBundle(bundle: Bundle): LiveChatHostFragmentArgs {
			// The class loader is set before any read so that Parcelable values of app-defined
			// classes can be unmarshalled from the Bundle.
			bundle.classLoader = LiveChatHostFragmentArgs::class.java.classLoader
			val __pageId : Page.Id?
			if (bundle.containsKey("pageId")) {
				if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
						Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
					// bundle.get returns an untyped value, and this cast throws ClassCastException
					// if the key holds some other type.
					__pageId = bundle.get("pageId") as Page.Id?
				} else {
					throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but null is rejected in the same way as a missing key,
				// because pageId is non-null in the constructor.
				if (__pageId == null) {
					throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
			}
			val __userId : User.Id?
			if (bundle.containsKey("userId")) {
				if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
						Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
					__userId = bundle.get("userId") as User.Id?
				} else {
					throw UnsupportedOperationException(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				// A missing optional key falls back to null, which matches the constructor
				// default.
				__userId = null
			}
			val __messageId : Message.Id?
			if (bundle.containsKey("messageId")) {
				if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
						Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
					__messageId = bundle.get("messageId") as Message.Id?
				} else {
					throw UnsupportedOperationException(Message.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__messageId = null
			}
			val __channelId : ChannelId?
			if (bundle.containsKey("channelId")) {
				if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
						Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
					__channelId = bundle.get("channelId") as ChannelId?
				} else {
					throw UnsupportedOperationException(ChannelId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__channelId = null
			}
			// Past the two checks __pageId is known to be non-null, so it smart-casts to Page.Id
			// for the constructor.
			return LiveChatHostFragmentArgs(__pageId, __userId, __messageId, __channelId)
		}

		@JvmStatic
		public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LiveChatHostFragmentArgs {
			val __pageId : Page.Id?
			if (savedStateHandle.contains("pageId")) {
				if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
						Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
					__pageId = savedStateHandle.get<Page.Id?>("pageId")
				} else {
					throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				// For example, a handle made by toSavedStateHandle always contains pageId, so this
				// check only fires when some other code has put null under that key.
				if (__pageId == null) {
					throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
			}
			val __userId : User.Id?
			if (savedStateHandle.contains("userId")) {
				if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
						Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
					__userId = savedStateHandle.get<User.Id?>("userId")
				} else {
					throw UnsupportedOperationException(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__userId = null
			}
			val __messageId : Message.Id?
			if (savedStateHandle.contains("messageId")) {
				if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
						Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
					__messageId = savedStateHandle.get<Message.Id?>("messageId")
				} else {
					throw UnsupportedOperationException(Message.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__messageId = null
			}
			val __channelId : ChannelId?
			if (savedStateHandle.contains("channelId")) {
				if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
						Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
					__channelId = savedStateHandle.get<ChannelId?>("channelId")
				} else {
					throw UnsupportedOperationException(ChannelId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__channelId = null
			}
			return LiveChatHostFragmentArgs(__pageId, __userId, __messageId, __channelId)
		}
	}
}
